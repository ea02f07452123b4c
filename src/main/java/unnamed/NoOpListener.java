/*
 * Gives empty bodies for the five SelectionListener callbacks it overrides, plus an onTouchEvent
 * hook, so a subclass overrides only the events it handles.
 */
package unnamed;

public abstract class NoOpListener implements SelectionListener
{
    @Override
    public void onDeselected(final Transition2 transition2) {
    }
    
    @Override
    public void onClear() {
    }
    
    @Override
    public void onSelected(final Transition2 transition2) {
    }
    
    @Override
    public void onRefresh() {
    }
    
    @Override
    public void onUpdated(final Transition2 transition2) {
    }

    public void onTouchEvent(final AnimationEvent event) {
    }
}
