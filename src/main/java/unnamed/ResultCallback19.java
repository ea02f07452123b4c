/*
 * Callback pair reporting success or failure for a menu model and item data.
 */
package unnamed;

public interface ResultCallback19 {
    void onSuccess(MenuModel result, MenuItemData data);

    void onFailure(MenuModel data, MenuItemData par);
}
