// Stand-in for SivKey (renamed library class).
package unnamed;

public class SivKey {
}
