package unnamed;

public class LevelPresenter {
}
