package unnamed;

/**
 * Flowers received through a transfer were added (ExamListener's transaction, kind 11): on the UI thread the transfer
 * screen redraws its rows, whose flowers row reads the counts from the preferences.
 */
public final class CountRunnable implements Runnable {
    public final ExamListener owner;
    public final int count;
    public final byte kind;

    public CountRunnable(ExamListener owner, int count, byte kind) {
        this.owner = owner;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        TransferProgressFragment fragment = (TransferProgressFragment) owner.value;
        if (fragment.getContext() != null && fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
