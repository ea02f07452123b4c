// Stand-in for the renamed library class MenuPresenter, with the members that its callers use.
package unnamed;

public interface MenuPresenter {
}
