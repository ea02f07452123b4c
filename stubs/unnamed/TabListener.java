// Stand-in for the tab bar's selection callback: told which tab (0 to 3) was picked.
package unnamed;

public interface TabListener {
    void onTabSelected(int position);
}
