// Stand-in for a renamed CameraX capture dispatcher: it takes capture configs with the number of results each should
// give, and keeps them in order. No camera is opened here.
package unnamed;

import java.util.ArrayList;

public class CaptureDispatcher {
    public final ArrayList<Object[]> dispatched = new ArrayList<>();

    public synchronized void dispatch(CaptureConfig2 config, int resultsCount) {
        dispatched.add(new Object[]{config, resultsCount});
    }
}
