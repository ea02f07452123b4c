/*
 * The constructor ignores its byte argument; the class holds no state.
 */
package unnamed;

public class ViewHolderInfo {
    public ViewHolderInfo(byte p0) {
    }
}
