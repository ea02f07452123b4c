/*
 * One callback with no arguments or result; implementers react to notifyEvent using state they
 * already hold.
 */
package unnamed;

public interface Listener {
    void notifyEvent();
}
