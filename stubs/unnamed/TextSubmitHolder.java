// Stand-in for the holder of a text dialog's submit callback.
package unnamed;

public class TextSubmitHolder {
    public TextSubmitCallback callback;
}
