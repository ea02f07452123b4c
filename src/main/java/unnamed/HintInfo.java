package unnamed;

public class HintInfo {
}
