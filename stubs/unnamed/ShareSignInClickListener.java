// Stand-in for a renamed library class that DialogController uses.
package unnamed;

public class ShareSignInClickListener {
    public ShareSignInClickListener(DialogController p0, byte p1) {
    }
}
