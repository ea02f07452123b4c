package unnamed;

import android.os.Bundle;

public class ReportDetailFragment {
    public void setArguments(Bundle p0) {
    }

    public ListenerHolder listenerHolder;

    public void onLongPressed() {
    }
}
