/*
 * Tab view that passes byte 5 to its base class. It builds a ClassicTabHelper for kind 0 or a
 * CompactTabHelper for any other kind, and each helper is given this view.
 */
package unnamed;

public final class HelperTabView extends AlignmentBase {

    public final byte kind;

    public HelperTabView(byte b) {
        super((byte) 5);
        this.kind = b;
    }

    public final TabHelper createHelper() {
        switch (this.kind) {
            case 0:
                return new ClassicTabHelper(this);
            default:
                return new CompactTabHelper(this);
        }
    }
}
