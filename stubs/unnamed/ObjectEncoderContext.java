// Stand-in for the renamed library class ObjectEncoderContext, with the members that its callers use.
package unnamed;

public class ObjectEncoderContext {
}
