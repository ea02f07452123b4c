/*
 * Seven separate constant instances of an EnumBase subclass. They carry no data of their own, so
 * code can tell them apart only by identity.
 */
package unnamed;

public final class StateKind extends EnumBase {
	public static final StateKind kindOne = new StateKind();
	public static final StateKind kindTwo = new StateKind();
	public static final StateKind kindThree = new StateKind();
	public static final StateKind kindFour = new StateKind();
	public static final StateKind kindFive = new StateKind();
	public static final StateKind kindSix = new StateKind();
	public static final StateKind kindSeven = new StateKind();
}
