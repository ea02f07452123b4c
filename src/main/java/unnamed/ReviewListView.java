package unnamed;

import java.util.ArrayList;

import android.content.Context;

public class ReviewListView {
    public Context context;

    public ArrayList items;

    public void updateCounter() {
    }
}
