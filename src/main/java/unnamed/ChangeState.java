/*
 * Five change states; the constants carry no data or behaviour.
 */
package unnamed;

public enum ChangeState {
    NoChange,
    Added,
    Removed,
    Current,
    Reset
}
