package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows can be selected; listener is told about a selection. */
public abstract class SelectableAdapter extends RecyclerView.Adapter {
    public Object listener;
    public int selectedPosition = -1;
    public boolean selected;
}
