// Stand-in for zg4 (renamed library class).
package unnamed;

public class zg4 {
}
