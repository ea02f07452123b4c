package unnamed;

public class OnContinueClick {
}
