/*
 * Pairs a FlowPool owner with a growing list of routed ids and an executor named "Flow-" plus the
 * worker number, so id 3 gives "Flow-3".
 */
package download;

import flow.FlowPool;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import util.CommonUtils;

public final class FlowWorker {

    public FlowWorker(FlowPool owner, int id) {
        this.owner = owner;
        this.ids = new ArrayList<>();
        this.executor = CommonUtils.newThreadPool(1, "Flow-" + id);
    }

    public final FlowPool owner;
    public final ArrayList ids;
    public final ThreadPoolExecutor executor;
}
