package unnamed;

import java.util.ArrayList;

public class SectionItem {
    public Object title;

    public ArrayList items;

    public Object listener;
}
