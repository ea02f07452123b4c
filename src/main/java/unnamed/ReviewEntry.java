/*
 * A plain holder of two untyped ids, secondId and firstId, read and set directly.
 */
package unnamed;

public class ReviewEntry {
    public Object secondId;

    public Object firstId;
}
