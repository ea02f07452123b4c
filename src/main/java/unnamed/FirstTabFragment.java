package unnamed;

public class FirstTabFragment {
}
