package unnamed;

import java.util.ArrayList;

/**
 * One entry of the video tutorials read from the tutorials JSON files: a category (id, title and
 * its subcategories) or a subcategory (id, title and the video url from the texts file).
 */
public final class TutorialCategory {
    public int id;
    public String title;
    public String url;
    public ArrayList<TutorialCategory> subcategories = new ArrayList<>();
}
