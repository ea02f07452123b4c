// Stand-in for Firebase Auth's internal call callback: the answer of a call, or its failure.
package unnamed;

public interface AuthResultSink {
    void onSuccess(Object result);

    void setFailure(Exception failure);
}
