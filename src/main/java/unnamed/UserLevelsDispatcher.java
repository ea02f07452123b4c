package unnamed;

/**
 * A dialog callback built from a level-up dialog and a byte; keeps neither.
 */
public class UserLevelsDispatcher implements DialogCallback {
    public UserLevelsDispatcher(LevelUpDialog p0, byte p1) {
    }
}
