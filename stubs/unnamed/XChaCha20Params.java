// Stand-in for a renamed library class that the code names XChaCha20Params.
package unnamed;

public class XChaCha20Params {
}
