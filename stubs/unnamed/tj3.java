// Stand-in for tj3 (renamed library class).
package unnamed;

public class tj3 {
}
