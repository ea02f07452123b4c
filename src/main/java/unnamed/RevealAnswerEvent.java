package unnamed;

/** Bus message asking the open listen-and-translate game to reveal the right slot and move on. */
public final class RevealAnswerEvent {
}
