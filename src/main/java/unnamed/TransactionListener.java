/*
 * Requires SQLite transaction begins and commits on the owner's sequence tracker to alternate
 * strictly. Each begin draws the next value from the shared SequenceCounter.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionListener implements SQLiteTransactionListener {
    public final DatabaseHelper3 owner;

    public TransactionListener(DatabaseHelper3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onBegin() {
        LruDelegate tracker = this.owner.sequenceTracker;
        // Begin passes only while the tracker holds -1, which commit and rollback restore. The
        // counter's lastValue is incremented first and the new value stored, so successive
        // transactions get increasing values.
        ArgumentChecker.checkState(tracker.a == -1L, "Starting a transaction without committing the previous one");
        tracker.a = ((SequenceCounter) tracker.c).lastValue += 1L;
    }

    @Override
    public final void onCommit() {
        LruDelegate tracker = this.owner.sequenceTracker;
        ArgumentChecker.checkState(tracker.a != -1L, "Committing a transaction without having started one");
        tracker.a = -1L;
    }

    @Override
    public final void onRollback() {
        // Rollback resets without a state check, so it also succeeds when no transaction was
        // begun.
        LruDelegate tracker = this.owner.sequenceTracker;
        tracker.a = -1L;
    }
}
