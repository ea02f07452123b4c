// Stand-in for the image loader's renamed byte array converter (ByteArrayLoader's Converter): the class of data it
// gives, and the bytes turned into that data.
package unnamed;

public interface ModelDecoder {
    Class getType();

    Object decode(byte[] bytes);
}
