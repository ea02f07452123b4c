/*
 * Callback set for a flow's start, completion, error message, cancellation and dismissal.
 */
package unnamed;

public interface ResultListener2 {
    void onCancel();

    void onComplete();

    void onError(String str);

    void onStart2();

    void onDismiss();
}
