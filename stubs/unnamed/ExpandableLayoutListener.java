// Stand-in for the expandable layout library's listener (ExpandableLayoutListener): the steps of an
// open or close animation.
package unnamed;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
