/*
 * Holds a single public integer id that callers set and read directly.
 */
package unnamed;

public class ReviewGroupItem {
    public int id;
}
