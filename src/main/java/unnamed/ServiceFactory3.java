/*
 * Provider whose get builds a service for the stored activity, chosen by the type byte. Type 0
 * gives a TaskHolder, 1 a ConfiguredService with fixed options, 2 a FormatHolder, and any other
 * value the shared BandwidthEstimator. Only that last case keeps state: it creates the estimator
 * once under a class lock and returns the same instance on later calls.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public final class ServiceFactory3 implements Provider3 {
    public final byte type;
    public final BaseActivity activity;

    public ServiceFactory3(BaseActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (this.type) {
            case 0: {
                return new TaskHolder(this.activity);
            }
            default: {
                Object defaultEstimates = BandwidthEstimator.DEFAULT_ESTIMATES;
                BaseActivity activity = this.activity;
                // Locking on the class means that, when several threads call get together, only
                // one creates the estimator and the others see the stored instance.
                synchronized (BandwidthEstimator.class) {
                    BandwidthEstimator some = BandwidthEstimator.instance;
                    if (some == null) {
                        // A null activity yields a null context, which is passed to the estimator
                        // as is.
                        Context context = activity == null ? null : activity.getApplicationContext();
                        // Per-key long values handed to the estimator: key 0 gets 1000000, and
                        // keys 2, 3, 4, 5, 7, 9 and 10 all get the same other constant.
                        HashMap longers = new HashMap(8);
                        longers.put(0, 1000000L);
                        longers.put(2, (-9223372036854775807L));
                        longers.put(3, (-9223372036854775807L));
                        longers.put(4, (-9223372036854775807L));
                        longers.put(5, (-9223372036854775807L));
                        longers.put(10, (-9223372036854775807L));
                        longers.put(9, (-9223372036854775807L));
                        longers.put(7, (-9223372036854775807L));
                        some = new BandwidthEstimator(context, longers);
                        BandwidthEstimator.instance = some;
                        obj = some;
                    }
                    else {
                        obj = some;
                    }
                }
                return obj;
            }
            // Switch labels match by value, so cases 2 and 1 are still reached even though they
            // follow default.
            case 2: {
                return new FormatHolder(this.activity);
            }
            case 1: {
                FactoryOptions options = new FactoryOptions();
                options.helper = new PrefsHelper((byte) 9);
                options.enabled = true;
                options.mode = 3;
                return new ConfiguredService(this.activity, options);
            }
        }
    }
}
