/*
 * Adds no members to Marshaller; it only gives implementers a distinct type.
 */
package unnamed;

public interface MarkerInterface extends Marshaller {
}
