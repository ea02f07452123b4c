/*
 * Callback contract for an action view: one method runs when the view collapses and one when it
 * expands.
 */
package unnamed;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
