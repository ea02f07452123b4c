// Stand-in for the resources an image decoder keeps; the members the code calls are not written yet.
package unnamed;

public class DecoderResources {
}
