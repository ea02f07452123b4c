package unnamed;

/** A list of options of which one is selected; reorderListener hears when the list is reordered. */
public abstract class SelectableOptionAdapter extends SelectableAdapter {
    public ReorderListener reorderListener;
}
