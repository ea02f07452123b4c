// Stand-in for a renamed library factory merged by kind (CipherParams' default is kind 23); it holds its kind.
package unnamed;

public final class TaggedFactory {
    public final byte kind;

    public TaggedFactory(byte kind) {
        this.kind = kind;
    }
}
