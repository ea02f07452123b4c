package unnamed;

/**
 * A posted or delayed step of a screen; kind selects it and payload is the screen or view it acts on.
 */
public final class DebounceTaskAlt implements Runnable {
    public final byte kind;
    public final Object payload;

    public DebounceTaskAlt(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
        }
    }
}
