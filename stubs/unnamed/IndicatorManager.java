// Stand-in for the page indicator library's indicator manager (its shrunk name, PageIndicatorView.a): holds the
// draw manager (b) that keeps the indicator's state.
package unnamed;

public final class IndicatorManager {
    public final IndicatorDrawManager b = new IndicatorDrawManager();
}
