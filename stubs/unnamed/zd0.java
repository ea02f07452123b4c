// Stand-in for zd0 (renamed library class).
package unnamed;

public class zd0 {
}
