/*
 * Evaluates a zero-argument function that reads cached advertising info from an
 * AdvertisingIdProvider. Mode 0 returns the ID as a constant, or SpecialValue.h when none is
 * available; any other mode returns whether ad tracking is allowed. Each evaluation first wakes
 * the provider's worker, and it waits up to 500 ms when nothing is cached yet. It then drops
 * cached info older than an hour before reading it, with the provider's monitor guarding
 * advertisingInfo and lastFetchTime during that read.
 */
package unnamed;

import android.content.Context;

public final class AdvertisingIdFunction implements OperationBase {

    public final byte mode;
    public final AdvertisingIdProvider advertisingProvider;

    public AdvertisingIdFunction(Context context, byte mode) {
        this.mode = mode;

        if (mode != 0) {
            advertisingProvider = AdvertisingIdProvider.getInstance(context);
        } else {
            advertisingProvider = AdvertisingIdProvider.getInstance(context);
        }
    }

    @Override
    public final Value evaluate(EvaluationContext expressionAnalyser, Value... values) {
        switch (this.mode) {
            case 0: {
                ArgumentChecks.checkArgument(values != null);
                ArgumentChecks.checkArgument(values.length == 0);
                AdvertisingIdProvider advertisingProvider = this.advertisingProvider;
                // With nothing cached, the worker is woken and this thread waits on the provider's
                // monitor, which the synchronized block must hold for wait to be legal.
                if (advertisingProvider.advertisingInfo == null) {
                    synchronized (advertisingProvider) {
                        try {
                            advertisingProvider.wakeUpWorker();
                            // wait releases the monitor while blocked; an interrupt is swallowed
                            // and evaluation carries on with whatever is cached.
                            advertisingProvider.wait(500L);
                        } catch (InterruptedException exception) {}
                    }
                } else {
                    // Info is already cached, so the worker is woken but the result is read
                    // without waiting.
                    advertisingProvider.wakeUpWorker();
                }

                long curTime = System.currentTimeMillis();
                String result = null;
                synchronized (advertisingProvider) {
                    // Cached info expires after one hour
                    if (curTime - advertisingProvider.lastFetchTime > 3600000L) {
                        // For example, info fetched 3,600,001 ms ago is cleared here, and mode 0
                        // then yields SpecialValue.h.
                        advertisingProvider.advertisingInfo = null;
                    }

                    if (advertisingProvider.advertisingInfo != null) {
                        result = advertisingProvider.advertisingInfo.getId();
                    }
                }

                // A missing or expired ID becomes SpecialValue.h rather than a null constant.
                return result == null ? SpecialValue.h : new ConstantValue(result);
            }
            default: {
                ArgumentChecks.checkArgument(values != null);
                ArgumentChecks.checkArgument(values.length == 0);
                AdvertisingIdProvider advertisingProvider = this.advertisingProvider;
                Object booleanDefault = ConstantValue.FALSE;
                if (advertisingProvider.advertisingInfo == null) {
                    synchronized (advertisingProvider) {
                        try {
                            advertisingProvider.wakeUpWorker();
                            advertisingProvider.wait(500L);
                        } catch (InterruptedException exception) {}
                    }
                } else {
                    advertisingProvider.wakeUpWorker();
                }

                long currentTime = System.currentTimeMillis();
                Boolean trackingAllowed;
                synchronized (advertisingProvider) {
                    // Cached info expires after one hour
                    if (currentTime - advertisingProvider.lastFetchTime > 3600000L) {
                        advertisingProvider.advertisingInfo = null;
                    }

                    // Missing or expired info counts as limited, so the result is false; otherwise
                    // it is the negation of isLimitAdTrackingEnabled.
                    trackingAllowed = !(advertisingProvider.advertisingInfo == null ? true : advertisingProvider.advertisingInfo.isLimitAdTrackingEnabled());
                }
                return new ConstantValue(trackingAllowed);
            }
        }
    }
}
