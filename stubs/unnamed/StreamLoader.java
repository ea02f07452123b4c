// Another name of the image loader's model loader (OpenerModelLoader): opens its data through the opener it is given.
package unnamed;

public class StreamLoader extends OpenerModelLoader {
    public StreamLoader(Object opener, byte kind) {
        super(opener, kind);
    }
}
