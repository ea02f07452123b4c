package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/** The toolbar menu presenter's callback (submenu opened, menu closed), as the action bar installs it. */
public interface MenuCloseListener extends MenuPresenter.Callback {
}
