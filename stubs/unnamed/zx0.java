// Stand-in for zx0 (renamed library class).
package unnamed;

public class zx0 {
}
