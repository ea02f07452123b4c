// Stand-in for the realtime database repo's hash function (kind 23): the charset (value) it reads text in before
// hashing.
package unnamed;

public final class HashFunction {
    public final byte kind;
    public Object value;

    public HashFunction(byte kind, boolean unused) {
        this.kind = kind;
    }
}
