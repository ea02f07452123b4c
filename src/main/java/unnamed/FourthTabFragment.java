package unnamed;

public class FourthTabFragment {
}
