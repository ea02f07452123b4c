// Stand-in for TagCollection (renamed library class).
package unnamed;

public class TagCollection {
}
