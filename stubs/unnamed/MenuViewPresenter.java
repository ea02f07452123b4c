// Stand-in for the renamed library class MenuViewPresenter, with the members that its callers use.
package unnamed;

public interface MenuViewPresenter {
}
