/*
 * Routes each MessageSnapshot either to one SnapshotListener or to one FlowWorker of a FlowPool.
 * ShowDetailState snapshots go to the listener when one is set. All other snapshots are keyed by
 * snapshot.a, and their work is submitted to the executor of the worker chosen for that key. The
 * pool and the listener sit in volatile fields, so route sees whichever objects were last stored.
 */
package download;

import androidx.appcompat.widget.j_2;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import flow.FlowPool;

import java.util.List;

public final class MessageRouter {

    public volatile FlowPool flows;
    public volatile SnapshotListener listener;

    /**
     * Invoked when a new message arrived which is related to the download.
     */
    public final void route(MessageSnapshot snapshot) {
        if (snapshot instanceof ShowDetailState) {
            // The volatile field is read once into a local, so the null check and the call use the
            // same listener.
            SnapshotListener listener = this.listener;
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else {
            if (flows != null) {
                FlowPool flows = this.flows;
                FlowWorker worker = null;
                try {
                    // Finding a worker and recording the id happen under the workers list's lock,
                    // so concurrent routes for one id all see the id once it has been added.
                    synchronized ((List) flows.workers) {
                        List<FlowWorker> workers = (List<FlowWorker>) flows.workers;
                        int id = snapshot.a;
                        // Prefer the worker already handling this id, else an idle one, else the least loaded one.
                        for (FlowWorker temp : workers) {
                            // The id is boxed to an Integer and compared with equals, so the match
                            // is by value.
                            if (temp.ids.contains(id)) {
                                worker = temp;
                                break;
                            }
                        }
                        if (worker == null) {
                            int minSize = 0;
                            for (FlowWorker temp : workers) {
                                if (temp.ids.size() <= 0) {
                                    worker = temp;
                                    break;
                                } else {
                                    // Here minSize 0 means no worker has been measured yet. For
                                    // example, with no match and workers holding 2, 1 and 3 ids,
                                    // minSize goes 2 then 1 and the second worker is chosen.
                                    // Because the test is strict, a tie keeps the earlier worker.
                                    if (minSize == 0 || temp.ids.size() < minSize) {
                                        minSize = temp.ids.size();
                                        worker = temp;
                                    }
                                }
                            }
                        }
                        worker.ids.add(id);
                    }
                } finally {
                    // Submission runs after the lock is released, on the chosen worker's own
                    // executor.
                    worker.executor.execute(new j_2(9, worker, snapshot));
                }
            }
        }
    }
}
