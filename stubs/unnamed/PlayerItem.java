// Stand-in for a renamed Play services / Firebase internal (PlayerItem); only the members the code calls.
package unnamed;

public class PlayerItem {
    public Object progress;
}
