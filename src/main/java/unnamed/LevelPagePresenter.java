package unnamed;

public class LevelPagePresenter {
}
