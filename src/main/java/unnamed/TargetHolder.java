package unnamed;

/** Holds the item that a dialog acts on. */
public final class TargetHolder {
    public Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
