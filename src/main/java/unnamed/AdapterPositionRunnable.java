package unnamed;

/**
 * Runs after a swiped course row has collapsed (kind 2): the row, if it is still the one being
 * collapsed, shows its delete button.
 */
public final class AdapterPositionRunnable implements Runnable {
    public final CourseListAdapter2 adapter;
    public final int position;
    public final byte kind;

    public AdapterPositionRunnable(CourseListAdapter2 adapter, int position, byte kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (adapter.collapsingPosition != position) {
            return;
        }
        adapter.collapsingPosition = -1;
        adapter.notifyItemChanged(position, "payload_show_delete_button");
    }
}
