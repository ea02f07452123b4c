// Stand-in for what moves a paged screen to a position (ActionHandler4 kind 10, which nothing constructs):
// the position, after a delay, smoothly or at once.
package unnamed;

public interface PositionSelector {
    void selectPosition(int position, long delayMs, boolean smooth);
}
