/*
 * Plain holder pairing a fragment, typed only as Object, with one view.
 */
package unnamed;

public class TitleImageHolder {
    public Object fragment;

    public android.view.View view;
}
