// Stand-in for a renamed UI-thread task that hands a finished load's result to its screen loader.
package unnamed;

public class ScreenLoadTask implements Runnable {
    public final ScreenLoader loader;
    public final LoadResult result;
    public final byte kind;

    public ScreenLoadTask(ScreenLoader loader, LoadResult result, byte kind) {
        this.loader = loader;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.result = result;
    }
}
