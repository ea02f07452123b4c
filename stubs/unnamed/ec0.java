// Stand-in for the image loader's model loader (Glide's, shrunk name ec0) that opens its data through the opener
// it is given; kind picks what it loads. Kept as built: nothing in the app registers it.
package unnamed;

public class ec0 extends ow4 {
    public final Object opener;
    public final byte kind;

    public ec0(Object opener, byte kind) {
        this.opener = opener;
        this.kind = kind;
    }
}
