// Stand-in for the listener of a favourites list's group rows: told the group clicked.
package unnamed;

public interface FavoriteGroupListener {
    void onGroupClicked(PatternScan group);
}
