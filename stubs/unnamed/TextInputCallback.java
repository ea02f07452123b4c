// Stand-in for the renamed library class TextInputCallback, with the members that its callers use.
package unnamed;

public interface TextInputCallback {
    void onTextEntered(String text);
}
