package unnamed;

public class ProgressHostFragment {
}
