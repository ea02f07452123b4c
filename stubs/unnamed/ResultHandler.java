// Stand-in for a renamed callback that receives one result.
package unnamed;

public interface ResultHandler {
    default void onResult(Object result) {
    }
}
