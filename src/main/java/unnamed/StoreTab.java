package unnamed;

/**
 * One tab of the store screen: the store screen that holds it.
 */
public class StoreTab {
    public StoreFragment fragment;
}
