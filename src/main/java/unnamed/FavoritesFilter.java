package unnamed;

import java.util.ArrayList;

/** A search over the user's favourites: the text looked for, in which category (0 all lists), and what was found. */
public final class FavoritesFilter {
    public String query = "";
    public int category;
    public ArrayList results = new ArrayList();

    public void setResults(ArrayList results) {
        this.results = results;
    }
}
