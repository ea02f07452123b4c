package unnamed;

import android.content.Context;

public class ReviewListView {
    public Context context;

    public boolean items;

    public void updateCounter() {
    }
}
