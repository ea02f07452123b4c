// Stand-in for a renamed library internal (PendingWrite); only the members the code calls.
package unnamed;

public class PendingWrite {
    public DocumentKeys key;
    public Object listener;
    public Object path;
}
