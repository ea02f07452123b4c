// Stand-in for a renamed library internal (EventRegistration); only the members the code calls.
package unnamed;

public interface EventRegistration {
    /** The repository the registration listens in (its events' references point into it); a registration that is
     * not tied to a repository has none to give. */
    default Object getRepo() {
        throw new UnsupportedOperationException("This registration is not tied to a repository");
    }

    /** Takes the response of a completed request; a registration that listens to no requests takes none. */
    default void handle(EventData eventData) {
        throw new UnsupportedOperationException("This registration takes no responses");
    }
}
