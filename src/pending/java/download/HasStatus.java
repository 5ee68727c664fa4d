package download;

/**
 * Exposes a download's state as a single byte status code.
 */
public interface HasStatus {

    /**
     * Returns the download status.
     */
    abstract byte getStatus();
}
