package unnamed;

public class TouchableScreen {
    public Object rootView;
}
