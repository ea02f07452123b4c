package unnamed;

public class HintCardGroup {
}
