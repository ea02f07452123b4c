// Stand-in for el1 (renamed library class).
package unnamed;

public class el1 {
}
