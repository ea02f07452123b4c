// Another name of the image loader's model loader (ec0): opens its data through the opener it is given.
package unnamed;

public class ByteBufferLoader extends ec0 {
    public ByteBufferLoader(Object opener, byte kind) {
        super(opener, kind);
    }
}
