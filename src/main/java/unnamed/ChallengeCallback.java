/*
 * Adapts one single-argument callback to three uses, picked by the kind byte fixed at
 * construction, with source holding the object each branch reads. Kind 0 merges a view's tags into
 * a collection, and kind 1 turns a JSON key into an encoded query pair. Any other kind copies a
 * completion outcome into a future.
 */
package unnamed;

import android.view.View;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class ChallengeCallback extends LambdaBase implements SingleArgFunction {
    public final byte kind;
    public final Object source;

    public ChallengeCallback(Object source, byte kind) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0 -> {
                Map.Entry entry = (Map.Entry) arg;
                // Throws NullPointerException on a null entry before any cast of its value.
                entry.getClass();
                Collection tags = (Collection) source;
                View view = (View) entry.getValue();
                WeakHashMap tagMap = ViewRegistry.views;
                return CollectionUtil.merge(tags, ViewInfo.getTag(view));
            }
            case 1 -> {
                String key = (String) arg;
                JSONObject json = (JSONObject) source;
                Object value = json.opt(key);
                // JSONObject.opt returns null for a missing key, so absent keys yield null.
                if (value == null) return null;
                try {
                    // Both sides are form-encoded, so key "a b" with value 3 gives "a+b=3".
                    return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
            default -> {
                Throwable thrown = (Throwable) arg;
                TaskFuture future = ((FutureHolder) source).future;

                // A null throwable means normal completion, so the future must already be done.
                if (thrown == null) {
                    if (!future.isDone()) {
                        Checks.fail("Failed requirement.");
                        return null;
                    }
                } else if (thrown instanceof CancellationException) {
                    future.cancel(true);
                } else {
                    // Wrapped failures complete the future with their cause, and the throwable
                    // itself is used when there is no cause.
                    Throwable cause = thrown.getCause();
                    future.completeExceptionally(cause != null ? cause : thrown);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
