// Stand-in for py5 (renamed library class).
package unnamed;

public class py5 {
}
