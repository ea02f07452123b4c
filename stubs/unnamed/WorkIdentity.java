// Stand-in for the renamed identity of a work run: its work spec id.
package unnamed;

public class WorkIdentity {
    public final String workSpecId;

    public WorkIdentity(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
