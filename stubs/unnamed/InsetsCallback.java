// Stand-in for the edge-to-edge helper's insets callback: told the system bar insets each time they are applied.
package unnamed;

public interface InsetsCallback {
    void onInsetsChanged(InsetsFactory insets);
}
