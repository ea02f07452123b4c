// Stand-in for the profile installer's merged runnable of a context (ProfileInstallerInitializer's delayed work),
// kind 2: the app's baseline profile is written by the real ProfileInstaller, off the main thread.
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ContextTask implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            new Thread(() -> ProfileInstaller.writeProfile(context)).start();
        }
    }
}
