package unnamed;

import java.util.ArrayList;

/** What a LessonLoadTask loads: the game category and the id pairs of its items. */
public final class LoadParams {
    public int category;
    public ArrayList pairs;

    public LoadParams() {
    }

    public LoadParams(int category, ArrayList pairs) {
        this.category = category;
        this.pairs = pairs;
    }
}
