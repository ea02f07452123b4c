// Stand-in for a renamed library class merged by kind (Constants2's default setting is kind 20); it holds its kind.
package unnamed;

public final class hra {
    public final byte kind;

    public hra(byte kind) {
        this.kind = kind;
    }
}
