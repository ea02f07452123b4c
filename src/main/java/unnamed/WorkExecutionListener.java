package unnamed;

/**
 * Told when the work manager's processor finished running a work item (WorkManager's
 * ExecutionListener): its id and whether it needs rescheduling.
 */
public interface WorkExecutionListener {
    void notifyChanged(WorkSpecKey id, boolean needsReschedule);
}
