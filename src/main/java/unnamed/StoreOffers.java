/*
 * Holds a store's lists and, for kind 1, a fixed table of course colour pairs. getColorPair scans
 * that table by course id in table order, and the two other lookups only forward to it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Offer lists of the store (offers, their headers and entries), and, made with kind 1, the
 * colour pair of each course that the course lists paint their rows with.
 */
public class StoreOffers {
    /**
     * Either the list handed in, kept as the same object so changes to it show here, or a fresh
     * empty one from the kind constructor.
     */
    public final ArrayList offers;
    public final ArrayList headers = new ArrayList();
    public final ArrayList<String> entries = new ArrayList<>();
    /**
     * Filled only by the kind constructor with kind 1; otherwise it stays empty, so every lookup
     * gives null.
     */
    public final ArrayList<ColorPair> palette = new ArrayList<>();

    /**
     * Takes the given list as offers; the other three lists start empty.
     */
    public StoreOffers(ArrayList offers) {
        this.offers = offers;
    }

    /**
     * Any kind other than 1 leaves all four lists empty.
     */
    public StoreOffers(byte kind) {
        this.offers = new ArrayList();
        if (kind == 1) {
            // Each entry is a course id with two colour strings. The ids aren't sorted, which does
            // no harm: a lookup reads entries until one matches, and no id appears twice.
            palette.add(new ColorPair(80, "#143984", "#3C62AF"));
            palette.add(new ColorPair(3, "#FBB040", "#F7D079"));
            palette.add(new ColorPair(6, "#EAA221", "#D88807"));
            palette.add(new ColorPair(7, "#6CB4DF", "#4F98D3"));
            palette.add(new ColorPair(65, "#66B734", "#479116"));
            palette.add(new ColorPair(8, "#99B49F", "#74997A"));
            palette.add(new ColorPair(9, "#FC513B", "#DB301A"));
            palette.add(new ColorPair(10, "#006600", "#004800"));
            palette.add(new ColorPair(13, "#CE385B", "#AA1F43"));
            palette.add(new ColorPair(12, "#ED7BA3", "#D06389"));
            palette.add(new ColorPair(14, "#5FC1F7", "#0B89E1"));
            palette.add(new ColorPair(15, "#F5962C", "#F27916"));
            palette.add(new ColorPair(16, "#BA1400", "#D63730"));
            palette.add(new ColorPair(18, "#4DAF95", "#319379"));
            palette.add(new ColorPair(20, "#4B80B2", "#346493"));
            palette.add(new ColorPair(19, "#8F428C", "#7E317B"));
            palette.add(new ColorPair(21, "#183487", "#2B4FB2"));
            palette.add(new ColorPair(23, "#BA696F", "#99484E"));
            palette.add(new ColorPair(24, "#FFB000", "#FFBF1F"));
            palette.add(new ColorPair(25, "#C46433", "#9B3913"));
            palette.add(new ColorPair(28, "#3377EF", "#1364D8"));
            palette.add(new ColorPair(30, "#1EA547", "#0E872D"));
            palette.add(new ColorPair(32, "#6F56C8", "#5E45B7"));
            // Courses 34 and 59 share the same two colours.
            palette.add(new ColorPair(34, "#F15A29", "#D1370D"));
            palette.add(new ColorPair(37, "#3B3BBC", "#1F1F93"));
            palette.add(new ColorPair(39, "#6BC1FF", "#4DABED"));
            palette.add(new ColorPair(40, "#9AA1FF", "#838CFF"));
            palette.add(new ColorPair(41, "#FF9C35", "#EF7F1B"));
            palette.add(new ColorPair(42, "#D24D79", "#BF366A"));
            palette.add(new ColorPair(77, "#E98420", "#D8730F"));
            palette.add(new ColorPair(69, "#2B6943", "#1B5933"));
            palette.add(new ColorPair(72, "#9A1C49", "#890B38"));
            palette.add(new ColorPair(44, "#7045AD", "#582593"));
            palette.add(new ColorPair(45, "#0F8969", "#007858"));
            palette.add(new ColorPair(47, "#AA1D1D", "#821616"));
            palette.add(new ColorPair(48, "#54A042", "#307A1F"));
            palette.add(new ColorPair(49, "#D34B31", "#AF2917"));
            palette.add(new ColorPair(81, "#CE7377", "#AE5A5C"));
            palette.add(new ColorPair(51, "#006950", "#00503D"));
            palette.add(new ColorPair(52, "#9C86E2", "#8976D3"));
            palette.add(new ColorPair(53, "#A458CC", "#B373DD"));
            palette.add(new ColorPair(55, "#F09D13", "#FFC50B"));
            palette.add(new ColorPair(58, "#F9BE03", "#F2A700"));
            palette.add(new ColorPair(11, "#FFAE43", "#F99B2B"));
            palette.add(new ColorPair(59, "#F15A29", "#D1370D"));
            palette.add(new ColorPair(60, "#0C85F2", "#0560BD"));
            palette.add(new ColorPair(61, "#126629", "#0F5C20"));
            palette.add(new ColorPair(62, "#B4412B", "#A4311B"));
            palette.add(new ColorPair(29, "#B25DAA", "#A34A96"));
            palette.add(new ColorPair(35, "#D34F4F", "#BF1D1D"));
            palette.add(new ColorPair(46, "#CE4A7A", "#C4275B"));
        }
    }

    /** The colour pair of course id, or null when the course has none. */
    public final ColorPair getColorPair(Integer courseId) {
        // A null id can never match, so it returns early.
        if (courseId == null) {
            return null;
        }
        // Scans in table order: getColorPair(12) passes nine entries and returns the tenth, with
        // #ED7BA3 and #D06389.
        for (ColorPair pair : palette) {
            if (pair.id.equals(courseId)) {
                return pair;
            }
        }
        // Reached when nothing matches, as for any id missing from the table, or for every id when
        // the palette is empty.
        return null;
    }

    /**
     * The same lookup under another name; gives exactly what getColorPair gives.
     */
    public final ColorPair getColors(Integer courseId) {
        return getColorPair(courseId);
    }

    /**
     * A third alias of getColorPair, with the same null results.
     */
    public final ColorPair getPalette(Integer courseId) {
        return getColorPair(courseId);
    }
}
