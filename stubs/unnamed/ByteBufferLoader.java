// Another name of the image loader's model loader (OpenerModelLoader): opens its data through the opener it is given.
package unnamed;

public class ByteBufferLoader extends OpenerModelLoader {
    public ByteBufferLoader(Object opener, byte kind) {
        super(opener, kind);
    }
}
