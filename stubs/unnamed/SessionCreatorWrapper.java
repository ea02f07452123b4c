// Stand-in for the renamed wrapper a dependency provider hands out around the session creator it was given.
package unnamed;

public class SessionCreatorWrapper {
    public final SessionCreator creator;

    public SessionCreatorWrapper(SessionCreator creator) {
        this.creator = creator;
    }
}
