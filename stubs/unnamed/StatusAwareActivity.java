// Stand-in for the renamed activity that TutorialHelper.u tells (y) when a status arrives.
package unnamed;

public class StatusAwareActivity extends HostActivity {
    public int statusCount;

    public void y() {
        statusCount++;
    }

    // Whether a status has arrived.
    public boolean R() {
        return statusCount > 0;
    }
}
