package unnamed;

public class ScrollableMenuView extends BaseFragment3 {

    public boolean busy;

    public Object menuType;

    public Object screenId;

    public boolean promoDialogShown;

    public int menuMode;

    public Object menuSource;

    public Object menuRecycler;
}
