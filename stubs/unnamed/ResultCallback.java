// Stand-in for a renamed library callback interface told of a request's result code; implementers that care override
// onResult.
package unnamed;

public interface ResultCallback {
    default void onResult(int code) {
    }
}
