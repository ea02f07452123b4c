// Stand-in for zq (renamed library class).
package unnamed;

public class zq {
}
