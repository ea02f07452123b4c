/*
 * A zero-argument function whose behaviour is fixed by the kind byte given at construction. Kinds
 * 0 and 1 report whether the current thread's name starts, case-sensitively, with the background
 * or blocking Firebase thread prefix. Kind 2 reports whether the caller is off the main looper's
 * thread. Any other kind tells the receiver, cast to BackPressedDispatcher, to update its enabled
 * callbacks and returns Unit.
 */
package unnamed;

import android.os.Looper;

public final class ExecutorFunction extends ListEntryBase implements Function0, ByteSource {
    public final byte kind;

    public ExecutorFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte kind) {
        super(i, obj, cls, str, str2, i2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (kind) {
            case 0:
                ThreadChecks threads = (ThreadChecks) this.receiver;
                // The getClass() call is only a null check, so a null receiver throws
                // NullPointerException before the name test.
                threads.getClass();
                String name = Thread.currentThread().getName();
                name.getClass();
                return Boolean.valueOf(StringSearch.startsWith(name, "Firebase Background Thread #", false));
            case 1:
                ((ThreadChecks) this.receiver).getClass();
                String name2 = Thread.currentThread().getName();
                name2.getClass();
                return Boolean.valueOf(StringSearch.startsWith(name2, "Firebase Blocking Thread #", false));
            case 2:
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            case 3:
                ((BackPressedDispatcher) this.receiver).updateEnabledCallbacks2();
                return unit;
            default: {
                ((BackPressedDispatcher) this.receiver).updateEnabledCallbacks2();
                return unit;
            }
        }
    }
}
