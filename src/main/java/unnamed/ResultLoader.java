/*
 * Reads one configuration value for the current app id and hands it to another thread through an
 * AtomicReference. The mode picks the value: 0 reads an app flag, 1 resolves a string flag with
 * any per-app override, and other modes read an app setting. Each run sets the reference and calls
 * notify while holding its monitor, so a thread waiting on the same reference wakes once the value
 * is in place.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultLoader implements Runnable {
    public final byte mode;
    public final AtomicReference result;
    public final ConsentController holder;

    public ResultLoader(ConsentController consentController, AtomicReference atomicReference, byte b) {
        this.mode = b;
        // All three branches store the same fields; requireNonNull makes a null controller fail
        // here rather than later inside run.
        switch (b) {
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(consentController);
                this.holder = consentController;
                break;
            case 2:
                this.result = atomicReference;
                Objects.requireNonNull(consentController);
                this.holder = consentController;
                break;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(consentController);
                this.holder = consentController;
                break;
        }
    }

    @Override
    public final void run() {
        String str;
        switch (this.mode) {
            case 0:
                synchronized (this.result) {
                    try {
                        this.result.set(((AppMeasurementApp) this.holder.owner).settings.getAppFlag(((AppMeasurementApp) this.holder.owner).getIdentity().getAppId(), Settings2.primaryFlag));
                    } finally {
                        // notify sits in finally so a waiter still wakes if the read throws, in
                        // which case the reference keeps whatever value it had before.
                        this.result.notify();
                    }
                }
                return;
            case 1:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        SettingsStore settingsStore = ((AppMeasurementApp) this.holder.owner).settings;
                        String appId = ((AppMeasurementApp) this.holder.owner).getIdentity().getAppId();
                        ConfigFlag flag = Settings2.stringFlag;
                        // The getClass call only makes a null store throw at this point.
                        settingsStore.getClass();
                        // A null or empty app id skips the override lookup and resolves the flag
                        // with null; otherwise any override stored under the app id and the flag
                        // key is passed to resolve.
                        if (TextUtils.isEmpty(appId)) {
                            str = (String) flag.resolve(null);
                        } else {
                            str = (String) flag.resolve(settingsStore.overrides.getOverride(appId, flag.key));
                        }
                        atomicReference.set(str);
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            default:
                synchronized (this.result) {
                    try {
                        this.result.set(((AppMeasurementApp) this.holder.owner).settings.getAppSetting(((AppMeasurementApp) this.holder.owner).getIdentity().getAppId(), Settings2.secondaryFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
