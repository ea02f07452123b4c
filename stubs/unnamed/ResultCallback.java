// Stand-in for a renamed library callback interface told of a request's result code; implementers that care override
// onResult.
package unnamed;

public interface ResultCallback {
    default void onResult(int code) {
    }

    // A result sent with its code and data (ResultReceiver.send): the code goes to onResult.
    default void send(int code, android.os.Bundle data) {
        onResult(code);
    }

    // A request that failed, with its id.
    default void onError(int code) {
    }
}
