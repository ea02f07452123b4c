package unnamed;

public class HintCardSelector {
}
