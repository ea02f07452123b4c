// Stand-in for zf9 (renamed library class).
package unnamed;

public class zf9 {
}
