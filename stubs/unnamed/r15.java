// Stand-in for r15 (renamed library class).
package unnamed;

public class r15 {
}
