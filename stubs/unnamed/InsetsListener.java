// Stand-in for the renamed edge-to-edge insets listener: told the system bar insets to pad its view by.
package unnamed;

public interface InsetsListener {
    void applyInsets(InsetsFactory insets);
}
