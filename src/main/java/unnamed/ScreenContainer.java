package unnamed;

public class ScreenContainer {
}
