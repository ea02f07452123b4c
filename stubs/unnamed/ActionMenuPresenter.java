// Stand-in for the renamed library class ActionMenuPresenter, with the members that its callers use.
package unnamed;

public class ActionMenuPresenter {
}
