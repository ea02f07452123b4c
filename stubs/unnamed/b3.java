// Stand-in for b3 (renamed library class).
package unnamed;

public class b3 {
}
