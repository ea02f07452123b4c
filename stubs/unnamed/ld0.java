// Stand-in for ld0 (renamed library class).
package unnamed;

public class ld0 {
}
