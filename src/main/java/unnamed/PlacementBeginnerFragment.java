package unnamed;

import android.os.Bundle;

public class PlacementBeginnerFragment {
    public void setArguments(Bundle p0) {
    }
}
