package unnamed;

/**
 * Declares no members; it only extends BaseListener.
 */
public interface EventListener2 extends BaseListener {
}
