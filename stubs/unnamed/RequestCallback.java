// Stand-in for the renamed library's request callback: told when a request is made for a result holder (its
// implementers also take the task's completion, whose result type TaskResult is still to come).
package unnamed;

public interface RequestCallback {
    void onRequest(MultiTypeHolder2 resultHolder);
}
