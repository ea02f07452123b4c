/*
 * Advances the circle menu's current index by one, going from -1 to 0 and from the last item back
 * to 0. It copies the index into targetIndex and selectedIndex, invalidates, reports the new
 * item's id to the listener, then schedules the next cycle.
 */
package com.norvotix.languages.widgets.circleMenu;


final class CycleTask$3 implements Runnable {
    final CircleMenuView.CycleTask cycleTask;
    
    CycleTask$3(final CircleMenuView.CycleTask cycleTask) {
        this.cycleTask = cycleTask;
    }
    
    @Override
    public final void run() {
        // advance to the next item, wrapping around after the last one
        if (this.cycleTask.menuView.currentIndex == -1) {
            this.cycleTask.menuView.currentIndex = 0;
        }
        else if (this.cycleTask.menuView.currentIndex < this.cycleTask.menuView.itemCount - 1) {
            ++this.cycleTask.menuView.currentIndex;
        }
        else {
            // Reached at or past the last index: with itemCount 3, index 2 goes back to 0.
            this.cycleTask.menuView.currentIndex = 0;
        }
        this.cycleTask.menuView.targetIndex = this.cycleTask.menuView.currentIndex;
        this.cycleTask.menuView.selectedIndex = this.cycleTask.menuView.currentIndex;
        this.cycleTask.invalidate();
        this.cycleTask.menuView.controller.listener.onItemSelected(this.cycleTask.menuView.menuItems.get(this.cycleTask.menuView.currentIndex).id);
        this.cycleTask.scheduleNextCycle();
    }
}
