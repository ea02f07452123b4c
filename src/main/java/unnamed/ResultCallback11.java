/*
 * Single-method callback that is handed a CallbackSource and a Timeline together.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(CallbackSource source, Timeline timeline);
}
