// Stand-in for a renamed library class that AppRatingHelper, TouchDispatcher use.
package unnamed;

import android.graphics.Rect;

public class Tile {
    public Rect rect;
}
