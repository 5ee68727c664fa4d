package download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Implemented by objects that can hand out their MessageSnapshot.
 */
public interface SnapshotProvider {

    /**
     * @return the message snapshot.
     */
    abstract MessageSnapshot getSnapshot();
}
