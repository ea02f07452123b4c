package unnamed;

public class UserLevelsDispatcher {
    public UserLevelsDispatcher(LevelUpDialog p0, byte p1) {
    }
}
