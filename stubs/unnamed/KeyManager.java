// Stand-in for a renamed library internal (KeyManager); only the members the code calls.
package unnamed;

public class KeyManager {
}
