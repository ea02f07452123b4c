// Stand-in for jta (renamed library class).
package unnamed;

public class jta {
}
