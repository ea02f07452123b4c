/*
 * Four access levels, declared from PUBLIC to PRIVATE, so their ordinals run 0 to 3.
 */
package unnamed;

public enum AccessLevel {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
    private AccessLevel() {
    }
}
