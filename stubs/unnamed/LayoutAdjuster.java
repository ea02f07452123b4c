// Stand-in for the layout callback under another of its shrunk names; RectAdjuster is the one that carries the method.
package unnamed;

public interface LayoutAdjuster extends RectAdjuster {
}
