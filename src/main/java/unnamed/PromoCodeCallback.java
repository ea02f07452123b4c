/*
 * A result receiver taking an int and a string; onResult is empty.
 */
package unnamed;

public class PromoCodeCallback {
    public void onResult(int p0, String p1) {
    }
}
