// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

public class SameThreadExecutor {
    public static final java.util.concurrent.Executor INSTANCE = Runnable::run;
}
