package unnamed;

/** Bus message asking the open writing game to show its answer and move on. */
public final class ShowAnswerEvent {
}
