/*
 * Plain mutable holder pairing a title with a raw ArrayList, with no behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class LabelledList {
    public String title;
    public ArrayList items;
}
