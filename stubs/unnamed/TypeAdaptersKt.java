// Stand-in for the renamed library class TypeAdaptersKt, with the members that its callers use.
package unnamed;

public class TypeAdaptersKt {
}
