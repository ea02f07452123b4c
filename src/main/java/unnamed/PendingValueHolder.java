package unnamed;

public class PendingValueHolder {
    public Object pendingValue;

    public int getCurrentValue() {
        return 0;
    }

    public void applyPendingValue() {
    }
}
