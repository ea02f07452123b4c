package unnamed;

/**
 * Bus message to the open translate-phrases game while it waits for the answer: the phrase is
 * shown whole, the round counts as not answered right, and the game moves on.
 */
public final class StartGameEvent {
}
