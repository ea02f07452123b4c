package unnamed;

import android.view.View;

public class StorePackHolder {
    public StorePackHolder(View p0) {
    }
}
