// Stand-in for a renamed library internal (CipherPrimitive); only the members the code calls.
package unnamed;

public class CipherPrimitive {
}
