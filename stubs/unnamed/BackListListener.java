// Stand-in for a renamed library internal (BackListListener); only the members the code calls.
package unnamed;

public class BackListListener {
    public void handle() {
    }
}
