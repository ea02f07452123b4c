// Stand-in for a renamed library class that the code names EncodingWriter.
package unnamed;

public class EncodingWriter {
}
