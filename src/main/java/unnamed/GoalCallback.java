/*
 * Callback contract for goal selection: an action on the item at a position, a confirmation with
 * pointer, checkpoint and highlights, and a dismissal.
 */
package unnamed;

public interface GoalCallback {
    void onItemAction(int position, CallbackPayload adapterCallback) throws CallbackException;

    void onConfirm(PointerInfo selectedPointer, CheckpointData checkpointData, HighlightSet highlights);

    void onDismiss();
}
