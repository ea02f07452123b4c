// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

public class PhoneticLabel {
    public PhoneticLabel(int p0, int p1, int p2, String p3) {
    }
}
