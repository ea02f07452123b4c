// Stand-in for a renamed Play services / Firebase internal (EncoderCapabilities); only the members the code calls.
package unnamed;

public class EncoderCapabilities {
}
