package unnamed;

import android.content.Context;

/**
 * Kind 2, from the splash: sets a first native language for a user who has none. Nothing is
 * looked up over the network here; the device's language is taken, as the Application's check
 * does.
 */
public final class InitNativeLanguageFromInternet {
    public final Context context;
    public final byte kind;

    public InitNativeLanguageFromInternet(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void execute() {
        new NativeLanguageCheckTask(context, (byte) 1).c();
    }
}
