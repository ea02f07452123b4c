// Stand-in for EncodedType (renamed library class).
package unnamed;

public class EncodedType {
}
