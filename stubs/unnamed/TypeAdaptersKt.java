// Stand-in for TypeAdaptersKt (renamed library class).
package unnamed;

public class TypeAdaptersKt {
}
