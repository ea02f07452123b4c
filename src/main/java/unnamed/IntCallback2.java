/*
 * Callback that receives a single int through accept2.
 */
package unnamed;

public interface IntCallback2 {
    void accept2(int value);
}
