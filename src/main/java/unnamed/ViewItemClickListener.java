package unnamed;

import android.view.View;

// A row's or card's click handler; true when the click is consumed.
public interface ViewItemClickListener {
    boolean onItemClick(View view);
}
