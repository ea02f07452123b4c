// Stand-in for a renamed library internal (AesCmacKeyManager); only the members the code calls.
package unnamed;

public class AesCmacKeyManager {
}
