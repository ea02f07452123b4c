// Stand-in for hu (renamed library class).
package unnamed;

public class hu {
}
