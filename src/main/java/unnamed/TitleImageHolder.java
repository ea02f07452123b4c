package unnamed;

public class TitleImageHolder {
    public Object fragment;

    public Object view;
}
