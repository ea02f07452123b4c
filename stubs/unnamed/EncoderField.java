// Stand-in for a renamed library class that the code names EncoderField.
package unnamed;

public class EncoderField {
}
