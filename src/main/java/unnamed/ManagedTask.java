/*
 * Subinterface of ManagedTaskBase that declares no members of its own.
 */
package unnamed;

public interface ManagedTask extends ManagedTaskBase {
}
