// Stand-in for MacKey (renamed library class).
package unnamed;

public class MacKey {
}
