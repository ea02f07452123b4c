// Stand-in for the renamed start/stop token of a work run: the work it belongs to.
package unnamed;

public class WorkToken {
    public final WorkIdentity id;

    public WorkToken(WorkIdentity id) {
        this.id = id;
    }
}
