/*
 * When the class loads, it picks the first stack getter that can be loaded and built by
 * reflection, trying two Flogger class names in order, and falls back to the base StackGetter when
 * neither works. The chosen instance is shared as stackGetter.
 */
package unnamed;

public abstract class StackGetters {
    public static final String[] stackGetterClassNames = {"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};
    public static final StackGetter stackGetter;

    static {
        int i = 0;
        while (true) {
            StackGetter stackGetter2;
            // After both names fail, i reaches 2 and the base StackGetter is used.
            if (i < 2) {
                String str = stackGetterClassNames[i];
                stackGetter2 = null;
                try {
                    // A missing class, a class that is not a StackGetter subclass or a failing
                    // no-argument constructor all leave stackGetter2 null.
                    stackGetter2 = Class.forName(str).asSubclass(StackGetter.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Throwable th) {
                    // this getter is unavailable, try the next one
                }
                if (stackGetter2 == null) {
                    i++;
                    continue;
                }
            } else {
                stackGetter2 = new StackGetter();
            }
            stackGetter = stackGetter2;
            break;
        }
    }
}
