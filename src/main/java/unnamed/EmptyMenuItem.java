/*
 * Implements MenuItem with no state: every setter returns null rather than the item, every getter
 * returns null, false or 0, and setShowAsAction does nothing. Chained calls such as
 * item.setTitle(x).setIcon(y) therefore fail at the second call, since the first returns null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Usable only where a MenuItem reference is required but its values are never relied on.
 */
public final class EmptyMenuItem implements MenuItem {
    @Override
    public final void setShowAsAction(int actionEnum) {
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence title) {
        // No value passed to a setter is stored, so the matching getter still returns its fixed
        // default afterwards.
        return null;
    }

    @Override
    public final MenuItem setVisible(boolean visible) {
        return null;
    }

    @Override
    public final MenuItem setIcon(int iconRes) {
        return null;
    }

    @Override
    public final MenuItem setTitle(int titleRes) {
        return null;
    }

    @Override
    public final MenuItem setTitle(CharSequence title) {
        return null;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        // Reports disabled and, below, invisible, so callers that check these flags treat the item
        // as inactive.
        return false;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override
    public final int getGroupId() {
        // Group, item id and order are all 0, so the item cannot be told apart by id.
        return 0;
    }

    @Override
    public final int getItemId() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final char getAlphabeticShortcut() {
        // Shortcuts are the char 0, meaning no key is assigned.
        return 0;
    }

    @Override
    public final char getNumericShortcut() {
        return 0;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override
    public final Intent getIntent() {
        return null;
    }

    /**
     * Agrees with hasSubMenu returning false.
     */
    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    @Override
    public final MenuItem setActionView(View view) {
        return null;
    }

    @Override
    public final MenuItem setActionView(int view) {
        return null;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char alphaChar) {
        return null;
    }

    @Override
    public final MenuItem setCheckable(boolean checkable) {
        return null;
    }

    @Override
    public final MenuItem setChecked(boolean checked) {
        return null;
    }

    @Override
    public final MenuItem setEnabled(boolean enabled) {
        return null;
    }

    @Override
    public final MenuItem setIcon(Drawable icon) {
        return null;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        return null;
    }

    @Override
    public final MenuItem setNumericShortcut(char numericChar) {
        return null;
    }

    @Override
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        return null;
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // The listener is dropped, so it is never invoked.
        return null;
    }

    @Override
    public final MenuItem setShortcut(char alphaChar, char numericChar) {
        return null;
    }

    @Override
    public final MenuItem setShowAsActionFlags(int actionEnum) {
        return null;
    }
}
