/*
 * Callback contract for selection changes that carry Transition2 payloads, with clear and refresh
 * hooks; select and deselect simply forward to onSelected and onDeselected.
 */
package unnamed;

public interface SelectionListener {

    void onSelected(Transition2 selectedPayload);

    void onDeselected(Transition2 deselectedPayload);

    void onUpdated(Transition2 updatedPayload);

    void onClear();
    default void deselect(Transition2 deselectedPayload) {
        onDeselected(deselectedPayload);
    }

    default void select(Transition2 selectedPayload) {
        onSelected(selectedPayload);
    }

    void onRefresh();
}
