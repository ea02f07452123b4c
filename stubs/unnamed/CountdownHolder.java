// Stand-in for the state of a visible countdown: the view that shows the seconds left and whether it runs.
package unnamed;

import android.widget.TextView;

public class CountdownHolder {
    public TextView countdownView;
    public int secondsLeft;
    public boolean active;

    public void setRunning(boolean running) {
        active = running;
    }
}
