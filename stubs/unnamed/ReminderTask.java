// Stand-in for a renamed Play services / Firebase internal (ReminderTask); only the members the code calls.
package unnamed;

import java.util.ArrayList;
import android.content.Context;

public class ReminderTask {
    public int year;
    public Context context;
    public ArrayList<int[]> dataToStore;

    public ReminderTask(int year, Context context, ArrayList<int[]> dataToStore) {
        this.year = year;
        this.context = context;
        this.dataToStore = dataToStore;
    }
    public Object start() {
        return null;
    }
}
