package unnamed;

public class SecondTabFragment {
}
