// Stand-in for PausableListener (renamed library class).
package unnamed;

public class PausableListener {
}
