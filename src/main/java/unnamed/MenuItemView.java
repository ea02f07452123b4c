package unnamed;

public class MenuItemView {
}
