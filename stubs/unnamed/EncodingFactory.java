// Stand-in for the data transport library's transport factory: a transport for a name, an encoding and a transformer.
package unnamed;

public interface EncodingFactory {
    EncodingDecoder create(String name, Encoding encoding, ErrorPolicy transformer);
}
