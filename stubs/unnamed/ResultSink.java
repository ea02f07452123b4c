// Stand-in for the HTTP call library's callback of a call: the extracted body on success, the
// failure otherwise.
package unnamed;

public interface ResultSink {
    void onSuccess(Object value);

    void onError(BillingResultHolder failure);
}
