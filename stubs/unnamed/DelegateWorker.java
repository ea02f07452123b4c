// Stand-in for work-runtime's ListenableWorker as the worker that ConstraintTrackingWorker delegates to.
package unnamed;

public interface DelegateWorker {
    LessonResult startWork();
}
