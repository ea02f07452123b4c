/*
 * Three modes with ordinals 0 to 2: SYNCHRONIZED, PUBLICATION, NONE.
 */
package unnamed;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
