/*
 * Callback with one method that receives a text String.
 */
package unnamed;

public interface TextCallback {
    void onText(String text);
}
