// Stand-in for a renamed Play services / Firebase internal (UpdateTask); only the members the code calls.
package unnamed;

public class UpdateTask {
    public HeartbeatStorage storage;
    public String date;

    public UpdateTask(HeartbeatStorage storage, String date) {
        this.storage = storage;
        this.date = date;
    }
}
