/*
 * Three creation stages whose ordinals run from 0 to 2 in declaration order.
 */
package unnamed;

public enum CreationState {
    PENDING,
    CREATING,
    CREATED;

    private CreationState() {
    }
}
