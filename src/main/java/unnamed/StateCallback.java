package unnamed;

public interface StateCallback {
    /**
     * Called with the id and whether it needs rescheduling.
     */
    void notifyChanged(WorkSpecKey id, boolean needsReschedule);
}
