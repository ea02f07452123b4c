/*
 * Packs one of several small deferred actions into a Runnable: type picks the action, argument is
 * its int input, and target is the object it acts on, with run dispatching on type. The first
 * constructor always builds type 0, which runs a wrapped Runnable at a given thread priority. The
 * second constructor takes the type from the caller. Any type outside 0 to 9 falls to the default
 * branch, which opens a screen.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvotix.languages.R;

import java.util.HashMap;
import java.util.Iterator;

public final class TaskRunnable3 implements Runnable {
    public final byte type;
    public final int argument;
    public final Object target;

    /**
     * priority is a value for android.os.Process.setThreadPriority, and runnable is the work run
     * at that priority.
     */
    public TaskRunnable3(int priority, Runnable runnable) {
        this.type = 0;
        this.argument = priority;
        this.target = runnable;
    }

    /**
     * value becomes argument, whose role depends on type, as the cases in run show.
     */
    public TaskRunnable3(Object target, int value, byte type) {
        this.type = type;
        this.target = target;
        this.argument = value;
    }

    @Override
    public final void run() {
        byte taskType = this.type;
        int id = this.argument;
        Object target = this.target;

        switch (taskType) {
            case 0:
                // Changes the priority of whichever thread runs this task and does not restore it
                // afterward.
                android.os.Process.setThreadPriority(id);
                ((Runnable) target).run();
                return;

            case 1:
                TaskRunnable runnable = (TaskRunnable) ((ListenerHolder) ((ListenerHolder) target).listener).owner;
                String tag = LogTags.TAG;
                MutationQueue mutationQueue = runnable.mutationQueue;
                ConstantFunction function = new ConstantFunction(id);

                // Must run on the looper of the messenger's handler; checkState fails otherwise.
                boolean idEquality = Looper.myLooper() == ((HandlerMessenger) mutationQueue.messenger).handler.getLooper();
                Preconditions4.checkState(idEquality);
                // pendingCount is raised before the task is enqueued, and applyValue(id) is called
                // after.
                mutationQueue.pendingCount++;
                mutationQueue.enqueue(new ImageTask2(mutationQueue, function, (byte) 23));

                Integer lastValue = (Integer) mutationQueue.lastResult;
                mutationQueue.applyValue(id);
                return;

            case 2:
                ((IntCallbackHolder) target).accept(id);
                return;

            case 3:
                ProcessingRequest processingRequest = (ProcessingRequest) ((ComponentContainer) ((RequestHolder) target).container).request;
                if (processingRequest != null) {
                    processingRequest.updateState(id);
                }
                return;

            case 4:
                DialogController dialogController = ((DialogController) target);
                // For argument 5 only, the dispatcher's listener is notified first, if both
                // dispatcher and listener exist; the dialog is dismissed for every argument.
                if (id == 5) {
                    GenericDispatcher dispatcher = (GenericDispatcher) dialogController.extra;
                    if (dispatcher != null) {
                        Listener listener = (Listener) dispatcher.target;
                        if (listener != null) {
                            listener.notifyEvent();
                        }
                    }
                }
                dialogController.dialog.dismiss();
                return;

            case 5:
                LocalStore store = (LocalStore) target;
                DatabaseHelper3 databaseHelper3 = (DatabaseHelper3) store.asyncQueue;
                SparseArray<TargetState> targetStateSparseArray = (SparseArray) store.targetsById;
                TargetState targetState = (TargetState) targetStateSparseArray.get(id);

                // Releasing an ID that has no stored state fails here, before anything is removed.
                Assertions.check(targetState != null, "Tried to release nonexistent target: %s", id);
                TaggedDispatcher3 dispatcher3 = (TaggedDispatcher3) store.keysByTarget;
                Iterator iterator = dispatcher3.buildSubset(id).iterator();

                // the wrapped iterator is asked directly whether more keys follow
                while (true) {
                    KeyIterator keyIterator = (KeyIterator) iterator;
                    if (!((Iterator) keyIterator.delegate).hasNext()) {
                        break;
                    }
                    DocumentKeys documentKey = (DocumentKeys) keyIterator.next();
                    // Every document key for this target is removed from the target cache before
                    // the target state itself is updated.
                    databaseHelper3.getTargetCache().removeDocumentKey(documentKey);
                }

                TargetCache targetCache = databaseHelper3.getTargetCache();
                // The stored state is rewritten with an ID from nextTargetId; after that, the
                // in-memory entries under the old ID and for the target are removed.
                TargetState updatedState = targetState.withTargetId(targetCache.nextTargetId());
                ((DatabaseHelper3) targetCache.database).targetStore.update(updatedState);
                targetStateSparseArray.remove(id);

                ((HashMap) store.autoMetadata).remove(targetState.target);
                return;

            case 6:
                ReportUnitAdapter factory = ((VariantHolder) target).host;
                // findViewHolderForAdapterPosition returns null when no view holder is available
                // for that position, and the focus request is then skipped; case 7 does the same.
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder2 = factory.recyclerView.findViewHolderForAdapterPosition(id);
                if (holder2 != null) {
                    AppCompatEditText variantEdit = holder2.itemView.findViewById(R.id.variantEdit);
                    if (variantEdit != null) {
                        variantEdit.requestFocus();
                    }
                }
                return;

            case 7:
                ReportUnitAdapter variantFactory2 = ((VariantHolder) target).host;
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder3 = variantFactory2.recyclerView.findViewHolderForAdapterPosition(id);
                if (holder3 != null) {
                    EditText variantEdit2 = holder3.itemView.findViewById(R.id.variantEdit);
                    if (variantEdit2 != null) {
                        variantEdit2.requestFocus();
                    }
                }
                return;

            case 8:
                RotationProvider rotationProvider = (RotationProvider) target;
                // The rotation is applied only while the running flag is set.
                if (rotationProvider.running.get()) {
                    FeatureCombo feature = (FeatureCombo) rotationProvider.rotationSource.target;
                    feature.applyRotation(id);
                }
                return;

            case 9:
                SearchWordsFragment fragment = (SearchWordsFragment) target;
                // The adapter is set again before the empty state is updated and the list is
                // scrolled to position id.
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.updateEmptyState();
                fragment.recyclerView.scrollToPosition(id);
                return;

            default:
                ((GameLaunchRunnable) target).activity.openScreen(null, id, 24, true);
                return;
        }
    }
}
