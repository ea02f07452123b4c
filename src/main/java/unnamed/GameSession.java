package unnamed;

/** The game session a game screen belongs to (kept by AbstractActivity; nothing reads it yet). */
public final class GameSession {
}
