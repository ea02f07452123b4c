// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class TypedDecoder extends o99 {
    public TypedDecoder(byte p0) {
    }
}
