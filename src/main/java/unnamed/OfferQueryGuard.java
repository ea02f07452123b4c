package unnamed;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes the billing client's answer to the cancel flow's offer query. The answer and the 15 s
 * timeout share one completion flag, so only the first of them reaches the offer sink (the cancel
 * flow's TaggedDelegate2 kind 20): an answer cancels the timeout and hands the products on as
 * purchase records; an error code or an empty answer is reported through reset, as the timeout is.
 */
public final class OfferQueryGuard implements ResultCallback5 {
    public final Handler handler;
    public final AtomicBoolean completed;
    public final Runnable timeout;
    public final TaggedDelegate2 sink;

    public OfferQueryGuard(Handler handler, AtomicBoolean completed, Runnable timeout, TaggedDelegate2 sink) {
        this.handler = handler;
        this.completed = completed;
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public void dispatch(StateEvent result, CompoundHash response) {
        List details = response != null ? response.hashes : null;
        if (result == null || result.responseCode != 0 || details == null || details.isEmpty()) {
            fail("Error Code " + (result != null ? result.responseCode : -1));
            return;
        }
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeout);
        int courseCode = AppUtils.getMappedCourseCode((Context) ((CancelFlowFragment) sink.target).getContext());
        ArrayList records = new ArrayList();
        for (Object item : details) {
            cp5 product = (cp5) item;
            try {
                records.add(new PurchaseRecord2(product.c, new GamePackage(courseCode, product), 1, false));
            } catch (JSONException e) {
                // A product whose offers cannot be read is left out.
            }
        }
        handler.post(() -> sink.onPurchasesUpdated(records));
    }

    public void fail(String message) {
        if (completed.compareAndSet(false, true)) {
            handler.removeCallbacks(timeout);
            handler.post(() -> sink.reset(message));
        }
    }
}
