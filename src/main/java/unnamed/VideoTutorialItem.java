package unnamed;

import java.util.ArrayList;

/**
 * A video tutorial category of the tutorials list, with the videos under it and whether it is expanded, or one of
 * its videos with its url (TutorialHelper.loadTutorialCategories reads them from the downloaded tutorials files).
 */
public class VideoTutorialItem {
    public int id;
    public String title;
    public String url;
    public boolean expanded;
    public ArrayList subItems = new ArrayList();
}
