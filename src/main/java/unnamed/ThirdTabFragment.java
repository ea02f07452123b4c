package unnamed;

public class ThirdTabFragment {
}
