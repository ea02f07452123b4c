// Stand-in for one of Firebase's component factories under a renamed name: the kind picks what it makes
// (ActionDispatcher6 keeps kind 22 as a shared handler).
package unnamed;

public final class TagHandler {
    public final byte kind;

    public TagHandler(byte kind) {
        this.kind = kind;
    }
}
