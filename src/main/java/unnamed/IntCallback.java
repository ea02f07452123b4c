/*
 * Callback interface that hands a single int to onValue.
 */
package unnamed;

public interface IntCallback {
    void onValue(int value);
}
