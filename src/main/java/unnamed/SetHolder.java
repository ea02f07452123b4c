/*
 * Holds no state: its constructor ignores both the PathKey and QueryParams.
 */
package unnamed;

public class SetHolder {
    public SetHolder(PathKey p0, QueryParams p1) {
    }
}
