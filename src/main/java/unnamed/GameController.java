package unnamed;

/** A game screen's controller as its long-press handler reads it (ActionDispatcher6 5): the activity hosting the game. */
public class GameController {
    public final Object host;

    public GameController(Object host) {
        this.host = host;
    }
}
