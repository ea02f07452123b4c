// The app's listener of a favourites list's group rows (shrunk name): told the group clicked.
package unnamed;

public interface FavoriteGroupListener {
    void onGroupClicked(PatternScan group);
}
