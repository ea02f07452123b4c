// Stand-in for a renamed Play services / Firebase internal (PlayerController); only the members the code calls.
package unnamed;

public class PlayerController {
    public Object currentIndex;
    public Collection items;
    public Object startPosition;
}
