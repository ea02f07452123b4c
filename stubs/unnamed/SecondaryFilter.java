// Stand-in for the secondary kind of filter that a progress update comes from: its id.
package unnamed;

public class SecondaryFilter {
    public int id;

    public int getId() {
        return id;
    }
}
