// Stand-in for the flow (chips) layout manager's canvas (its ICanvas): the edges of the area rows are laid out in.
package unnamed;

public interface BoundsProvider {
    int getLeft();

    int getRight();
}
