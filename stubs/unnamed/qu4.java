// Stand-in for qu4 (renamed library class).
package unnamed;

public class qu4 {
}
