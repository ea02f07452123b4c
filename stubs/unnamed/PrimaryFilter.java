// Stand-in for the primary kind of filter that a progress update comes from: its id, and whether it asks for all
// answers correct (then the update drops the earlier timestamps).
package unnamed;

public class PrimaryFilter {
    public int id;
    public boolean allCorrect;

    public int getId() {
        return id;
    }

    public boolean isAllCorrect() {
        return allCorrect;
    }
}
