/*
 * A Callable that does one of several unrelated jobs in call(), chosen by the byte kind and run
 * against target. The jobs are trimming a cache journal, returning or running target, running a
 * background task, encoding a view snapshot, waiting for an analytics value, setting up a billing
 * connection, checking a client-side service, and parsing data. Every branch casts target to the
 * type it expects, so each constructor must be given an owner that matches the kind it sets or is
 * passed. As a ValueMapper2, apply always hands back target itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class BillingTask implements Callable, ValueMapper2 {
    /**
     * The object the chosen job works on; its runtime type must match kind, or the cast in call()
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Chooses the branch in call(): values 0 to 10 have their own cases, and any other value falls
     * to the default parse branch.
     */
    public final byte kind;

    /**
     * namedParams and type are not stored; kind 9 sends call() to the client-side check, which
     * always ends by throwing.
     */
    public BillingTask(ClientBinder owner, NamedOriginParams namedParams, String type) {
        this.kind = 9;
        this.target = owner;
    }

    public BillingTask(Object owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    /**
     * The view is held weakly, so a queued snapshot does not keep it alive; kind 5 copes with it
     * having been collected.
     */
    public BillingTask(View owner) {
        this.kind = 5;
        this.target = new WeakReference(owner);
    }

    /**
     * Kind 7 setup for a ConnectionTask target; it always returns null, and results go out through
     * the task's deliver and log callbacks. It first checks the inapp status at level 25. A zero
     * reply leads to registering a purchases callback with retries; any other reply leads to
     * probing supported API levels.
     */
    private final Object queryPurchases() {
        ConnectionTask task = (ConnectionTask) this.target;
        BillingConnection client = task.client;
        boolean done;
        int featureStatus;
        synchronized (client.lock) {
            // With connectionState 3, nothing is delivered or logged.
            if (client.connectionState == 3) {
                return null;
            }
            featureStatus = 1;
            // done records whether the state was 1 at the start, and is passed to every later
            // result and log call.
            done = client.connectionState == 1;
        }

        BillingService service;
        // The service is read under a second, separate hold of the lock, so state and service may
        // come from different moments.
        synchronized (client.lock) {
            service = client.service;
        }

        BillingConnection conn = task.client;
        if (service == null) {
            conn.updateState(0);
            StateEvent failure = BillingResults.serviceMissing;
            conn.logResult(107, failure);
            task.deliverResult(failure);
            return null;
        }

        String packageName = conn.context.getPackageName();
        BillingServiceStub stub;
        int result;
        try {
            stub = (BillingServiceStub) service;
            result = stub.queryStatus(25, packageName, "inapp");
        } catch (Exception e) {
            task.onSetupError(e, done);
            return null;
        }

        if (result == 0) {
            BillingConnection purchasesConn = task.client;

            synchronized (TextLineSpacing.class) {
            }

            synchronized (TextLineSpacing.class) {
            }

            synchronized (TextLineSpacing.class) {
            }

            long delay;
            int index;
            Exception lastError;
            // Retry state: a first pause of 100 ms and attempt index 0.
            synchronized (TextLineSpacing.class) {
                delay = 100L;
                index = 0;
                lastError = null;
            }

            // Up to four attempts, doubling the pause after each failure
            while (true) {
                long attempt = index;
                if (attempt > 3L) {
                    break;
                }
                try {
                    Boolean wasConnected = done;
                    Bundle selectionArgs = new Bundle();
                    selectionArgs.putString("callingPackage", purchasesConn.context.getPackageName());
                    BillingLog.putExtras(selectionArgs, purchasesConn.clientVersion, purchasesConn.extraOptions);
                    if (purchasesConn.pendingPurchasesParams != null) {
                        selectionArgs.putBoolean("enablePendingPurchases", true);
                    }

                    // A successful registration ends the task at once; later results arrive
                    // through PurchasesCallback, which gets the attempt index.
                    stub.notifyBundleListener(purchasesConn.context.getPackageName(), selectionArgs, new PurchasesCallback(purchasesConn, task, wasConnected, index));
                    return null;
                } catch (SecurityException e) {
                    task.onRetryFailed(e, done, index);
                    return null;
                } catch (Exception e) {
                    lastError = e;
                    // Attempt 3 is the last, so it does not sleep; control reaches the break, and
                    // lastError goes to onRetryFailed.
                    if (attempt != 3L) {
                        BillingLog.logRetry("BillingClient");
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException interrupted) {
                            // The interrupt flag is set again so code further up the thread can
                            // still see it.
                            Thread.currentThread().interrupt();
                            task.onRetryFailed(interrupted, done, index);
                            return null;
                        }
                        // Pauses run 100, 200 and 400 ms before attempts 1 to 3; with four
                        // attempts the 60000 ms cap is never reached.
                        delay = (long) Math.min(delay * 2.0, 60000.0);
                        index++;
                        continue;
                    }
                }
                break;
            }

            task.onRetryFailed(lastError, done, index);
            return null;
        }

        // Both probes count down from level 29 to level 3 and stop at the first level that answers
        // 0.
        int inAppLevel = 29;
        int response = 3;
        int subLevel = 29;
        try {
            while (true) {
                if (subLevel < 3) {
                    // If no subs level from 29 to 3 answers 0, subLevel ends at 0 instead of 2.
                    subLevel = 0;
                    break;
                }
                BillingLog.log("BillingClient", TextFormat.withNumber(subLevel, "trying subs apiVersion: "));
                response = stub.queryStatus(subLevel, packageName, "subs");
                if (response == 0) {
                    BillingLog.log("BillingClient", TextFormat.withNumber(subLevel, "highestLevelSupportedForSubs: "));
                    break;
                }
                subLevel--;
            }

            BillingConnection current = task.client;
            current.subscriptionsSupported = subLevel >= 3;
            if (subLevel < 3) {
                BillingLog.log("BillingClient", "In-app billing API does not support subscription on this device.");
                // featureStatus 9 is used only if setup fails at the end; 36 below overrides it.
                featureStatus = 9;
            }

            // If no inapp level answers 0, inAppApiLevel keeps whatever value it already had.
            for (; inAppLevel >= 3; inAppLevel--) {
                BillingLog.log("BillingClient", TextFormat.withNumber(inAppLevel, "trying inapp apiVersion: "));
                // response is overwritten by every inapp probe, and this loop always runs at least
                // once, so the final outcome depends only on whether some inapp level answered 0,
                // not on the subs probe.
                response = stub.queryStatus(inAppLevel, packageName, "inapp");
                if (response == 0) {
                    current.inAppApiLevel = inAppLevel;
                    BillingLog.log("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                    break;
                }
            }

            BillingConnection.applyInAppLevel(current, current.inAppApiLevel);
            if (current.inAppApiLevel < 3) {
                int logLevel = BillingLog.level;
                Log.isLoggable("BillingClient", 5);
                featureStatus = 36;
            }

            BillingConnection.applyResponseCode(current, response);
        } catch (Exception e) {
            task.onSetupError(e, done);
            return null;
        }

        if (response == 0) {
            task.logSuccess(0, done);
            task.deliverResult(BillingResults.ok);
            return null;
        }
        StateEvent failure = BillingResults.notSupported;
        // featureStatus is 1 by default, 9 without subscription support, and 36 when the stored
        // inapp level is below 3.
        task.logFailure(failure, featureStatus, null, done, 0);
        task.deliverResult(failure);
        return null;
    }

    /**
     * The argument is ignored.
     */
    @Override
    public final Object apply(Object obj) {
        return this.target;
    }

    /**
     * Each case returns the job's own result; cases with no result return null.
     */
    @Override
    public final Object call() throws IOException {
        String encoded;
        switch (this.kind) {
            // Kinds 0 and 1 hold the cache's monitor and do nothing while journal is null;
            // otherwise they trim, rebuild when needsRebuild is true, and reset redundantOps to 0.
            case 0:
                JournalCache cache = (JournalCache) this.target;
                synchronized (cache) {
                    JournalCache lockedCache = (JournalCache) this.target;
                    if (lockedCache.journal != null) {
                        lockedCache.trimToSize();
                        if (((JournalCache) this.target).needsRebuild()) {
                            ((JournalCache) this.target).rebuildJournal();
                            ((JournalCache) this.target).redundantOps = 0;
                        }
                    }
                }
                return null;
            case 1:
                DiskCache diskCache = (DiskCache) this.target;
                synchronized (diskCache) {
                    DiskCache lockedDiskCache = (DiskCache) this.target;
                    if (lockedDiskCache.journal != null) {
                        lockedDiskCache.trimToSize();
                        if (((DiskCache) this.target).needsRebuild()) {
                            ((DiskCache) this.target).rebuildJournal();
                            ((DiskCache) this.target).redundantOps = 0;
                        }
                    }
                }
                return null;
            case 2:
                return this.target;
            case 3:
                ((Runnable) this.target).run();
                return null;
            // Kind 4 marks the task invoked and runs it at background thread priority (10) with no
            // arguments; null is posted as its result even when it throws.
            case 4:
                BackgroundTask asyncTracker = (BackgroundTask) this.target;
                asyncTracker.invoked.set(true);
                try {
                    android.os.Process.setThreadPriority(10);
                    asyncTracker.doInBackground(new Object[0]);
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        // On failure the task is marked cancelled and the throwable is rethrown,
                        // and the finally still posts the null result.
                        asyncTracker.cancelled.set(true);
                        throw th;
                    } finally {
                        asyncTracker.postResult(null);
                    }
                }
                asyncTracker.postResult(null);
                return null;
            // Kind 5 returns "" when the view is gone or has zero width or height. Otherwise it
            // returns a Base64 JPEG of the view at quality 10, with no line breaks (flag 2).
            case 5:
                View viewGroup = (View) ((WeakReference) this.target).get();
                if (viewGroup == null || viewGroup.getWidth() == 0 || viewGroup.getHeight() == 0) {
                    encoded = "";
                } else {
                    // RGB_565 uses 2 bytes per pixel, so a 1080 by 1920 view needs about 4 MB.
                    Bitmap createBitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.RGB_565);
                    createBitmap.getClass();
                    Canvas canvas = new Canvas(createBitmap);
                    viewGroup.draw(canvas);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                    encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                    encoded.getClass();
                }
                return encoded;
            // Kind 6 queues an AnalyticsCall of kind 5 that fills callback, then blocks for up to
            // 120000 ms (two minutes) for its value.
            case 6:
                AnalyticsHost host = ((FirebaseAnalytics) this.target).a;
                host.getClass();
                ResultReceiverBox callback = new ResultReceiverBox();
                host.execute(new AnalyticsCall(host, callback, (byte) 5));
                return callback.await(120000L);
            case 7:
                return queryPurchases();
            case 8:
                SourceRecord record = (SourceRecord) this.target;
                return new PayloadResult(record.payload);
            // Kind 9 runs the host's readiness and caller checks, and then always throws, so it
            // never returns a value.
            case 9:
                ClientBinder binder = (ClientBinder) this.target;
                ServiceHost serviceHost = binder.service;
                serviceHost.ensureReady();
                HostComponent component = serviceHost.component;
                ServiceHost.checkReady(component);
                component.verifyCaller();
                throw new IllegalStateException("Unexpected call on client side");
            // Kind 10 parses a RecordRequest's data; every other unlisted kind parses a Client's
            // data with the same parser.
            case 10:
                RecordRequest request = ((RecordRequest) this.target);
                return Parsers.DEFAULT.parse(request.data);
            default:
                Client client1 = (Client) this.target;
                return Parsers.DEFAULT.parse(client1.data);
        }
    }
}
