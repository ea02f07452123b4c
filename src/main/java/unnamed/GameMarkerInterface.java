/*
 * Declares no members of its own beyond those inherited from ContinuationLike.
 */
package unnamed;

public interface GameMarkerInterface extends ContinuationLike {
	
}
