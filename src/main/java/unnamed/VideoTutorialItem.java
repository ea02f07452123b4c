package unnamed;

import java.util.ArrayList;

/** A video tutorial category of the tutorials list, with the videos under it and whether it is expanded. */
public class VideoTutorialItem {
    public int id;
    public String title;
    public boolean expanded;
    public ArrayList subItems = new ArrayList();
}
