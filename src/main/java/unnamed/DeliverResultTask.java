/*
 * A Runnable that carries one delivery result, captured at construction, to whatever thread runs
 * it. There it hands the result to the owning host's listener through onDeliverResult.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class DeliverResultTask implements Runnable {
    public final HostHolder host;
    public final Pair pair;
    public final IdGenerator source;
    public final ResultInfo target;
    public final IOException error;
    public final boolean fromCache;

    public DeliverResultTask(HostHolder host, Pair pair, IdGenerator source, ResultInfo target, IOException error, boolean fromCache) {
        this.host = host;
        this.pair = pair;
        this.source = source;
        this.target = target;
        this.error = error;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        // The pair is unpacked as an Integer first and a ResultKey second. The owner's listener
        // must be a BarrierManager, or the cast throws ClassCastException.
        HostImpl hostImplISE = this.host.owner;
        ((BarrierManager) hostImplISE.listener).onDeliverResult((Integer) this.pair.first, (ResultKey) this.pair.second, this.source, this.target, this.error, this.fromCache);
    }
}
