package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The alphabet rules list; its listener holds the scroll view and the fragment that opens a rule's game. */
public abstract class RulesAdapter extends RecyclerView.Adapter {
    public PairHolder listener;
}
