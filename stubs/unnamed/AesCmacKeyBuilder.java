// Stand-in for a renamed library internal (AesCmacKeyBuilder); only the members the code calls.
package unnamed;

public class AesCmacKeyBuilder {
}
