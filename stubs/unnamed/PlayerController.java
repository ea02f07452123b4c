// Stand-in for a renamed Play services / Firebase internal (PlayerController); only the members the code calls.
package unnamed;

public class PlayerController {
    public int currentIndex;
    public java.util.List items;
    public Object startPosition;
}
