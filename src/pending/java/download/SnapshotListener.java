package download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Receives the ShowDetailState snapshots that MessageRouter delivers directly instead of queuing
 * them on a FlowWorker.
 */
public interface SnapshotListener {

    /**
     * Called when a message snapshot is received.
     */
    void onSnapshot(MessageSnapshot snapshot);
}
