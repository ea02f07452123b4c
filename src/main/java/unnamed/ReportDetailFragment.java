package unnamed;

import android.os.Bundle;

public class ReportDetailFragment extends BaseFragment3 {

    public ListenerHolder listenerHolder;

    public void onLongPressed() {
    }
}
