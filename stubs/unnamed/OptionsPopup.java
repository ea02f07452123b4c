// Stand-in for a renamed library class that TaggedClickListener uses.
package unnamed;

public class OptionsPopup {
    public void close(int p0) {
    }
}
