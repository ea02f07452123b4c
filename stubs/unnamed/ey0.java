// Stand-in for ey0 (renamed library class).
package unnamed;

public class ey0 {
}
