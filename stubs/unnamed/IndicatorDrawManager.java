// Stand-in for the page indicator library's draw manager (its shrunk name): the indicator state it draws from, the
// number of dots and the selected one (PageIndicatorView keeps them current).
package unnamed;

public final class IndicatorDrawManager {
    public int count;
    public int selection;

    // The selected dot.
    public int getState() {
        return selection;
    }
}
