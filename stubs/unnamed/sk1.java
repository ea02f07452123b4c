// Stand-in for sk1 (renamed library class).
package unnamed;

public class sk1 {
}
