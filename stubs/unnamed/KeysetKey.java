// Stand-in for a renamed library internal (KeysetKey); only the members the code calls.
package unnamed;

public class KeysetKey {
    public boolean getKeyData() {
        return false;
    }
}
