// Stand-in for xm2 (renamed library class).
package unnamed;

public class xm2 {
}
