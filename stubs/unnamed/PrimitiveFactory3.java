// Stand-in for a renamed library internal (PrimitiveFactory3); only the members the code calls.
package unnamed;

public class PrimitiveFactory3 {
}
