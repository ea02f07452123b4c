package unnamed;

import java.util.ArrayList;

/**
 * One titled section of a list of sections (MultiTypeAdapter2 kind 2): its option rows and the
 * listener their clicks go to.
 */
public class SectionItem {
    public String title;
    public ArrayList items;
    public OptionsItemListener listener;
}
