package unnamed;

import android.os.Bundle;

public class PlacementBeginnerFragment extends BaseFragment3 {
}
