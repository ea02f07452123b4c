/*
 * Marker interface that extends WorkHandle without adding any members.
 */
package unnamed;

public interface ConnectableSource extends WorkHandle {

}
