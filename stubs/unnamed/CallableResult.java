// Stand-in for Cloud Functions' callable result (HttpsCallableResult): the decoded "data" of the response.
package unnamed;

public class CallableResult {
    public final Object data;

    public CallableResult(Object data) {
        this.data = data;
    }
}
