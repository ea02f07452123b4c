// Stand-in for wg4 (renamed library class).
package unnamed;

public class wg4 {
}
