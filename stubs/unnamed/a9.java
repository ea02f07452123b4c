// Stand-in for a9 (renamed library class).
package unnamed;

public class a9 {
}
