package unnamed;

/**
 * One row of the favourites options list (MultiTypeAdapter2 kind 1): its title, an optional
 * description (null hides the line) and the icon's drawable id.
 */
public class OptionItem2 {
    public String title;
    public String description;
    public int iconRes;
}
