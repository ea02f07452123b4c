// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

public class WindowConfig {
    public Object width;

    public Object height;

    public Object flags;

    public Object gravity;
}
