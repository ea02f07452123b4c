// Stand-in for the image loader's model loader (Glide's) that opens its data through the opener
// it is given; kind picks what it loads. Kept as built: nothing in the app registers it.
package unnamed;

public class OpenerModelLoader extends ModelLoader {
    public final Object opener;
    public final byte kind;

    public OpenerModelLoader(Object opener, byte kind) {
        this.opener = opener;
        this.kind = kind;
    }
}
