// Stand-in for s70 (renamed library class).
package unnamed;

public class s70 {
}
