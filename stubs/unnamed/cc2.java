// Stand-in for cc2 (renamed library class).
package unnamed;

public class cc2 {
}
