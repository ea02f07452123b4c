// Stand-in for a renamed library class that the code names EncoderContext.
package unnamed;

public class EncoderContext {
}
