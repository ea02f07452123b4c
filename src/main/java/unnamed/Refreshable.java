/*
 * Single-method interface, and implementers define what refresh does.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
