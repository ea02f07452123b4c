package unnamed;

/** A receiver of an operation's result; nothing is called through this name. */
public interface ResultCallback18 {
}
