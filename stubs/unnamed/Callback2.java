// Stand-in for a merged renamed library class chosen by kind: the camera output types (SURFACE, IMAGE_FORMAT, ...),
// the task runner of the database sync tree, and small listeners and actions.
package unnamed;

import java.util.concurrent.Callable;

public class Callback2 implements EntryListener, Runnable, SessionCallback2 {
    public static final Callback2 SURFACE = new Callback2("SURFACE");
    public static final Callback2 IMAGE_FORMAT = new Callback2("IMAGE_FORMAT");
    public static final Callback2 SURFACE_TEXTURE = new Callback2("SURFACE_TEXTURE");
    public static final Callback2 SURFACE_HOLDER = new Callback2("SURFACE_HOLDER");
    public static final Callback2 MEDIA_CODEC = new Callback2("MEDIA_CODEC");
    public static final Callback2 MEDIA_RECORDER = new Callback2("MEDIA_RECORDER");

    public final int kind;
    public final String name;

    public Callback2(byte kind) {
        this.kind = kind;
        this.name = null;
    }

    private Callback2(String name) {
        this.kind = -1;
        this.name = name;
    }

    // Runs a sync-tree task on the caller's thread and returns what it yields.
    public Object runTask(Object task) {
        try {
            if (task instanceof Callable) {
                return ((Callable) task).call();
            }
            if (task instanceof Runnable) {
                ((Runnable) task).run();
                return null;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalArgumentException("Not a task: " + task);
    }

    // The library checks here that it may run; nothing needs preparing on this machine.
    public static void prepare() {
    }

    @Override
    public void run() {
    }

    // Kind 9, the Data Matrix EDIFACT encoding step: not provided here, so a message that needs it is refused.
    @Override
    public void onResult(BarcodeEncoderState state) {
        throw new UnsupportedOperationException("EDIFACT encoding is not supported");
    }

    @Override
    public String toString() {
        return name != null ? name : "Callback2(kind=" + kind + ")";
    }
}
