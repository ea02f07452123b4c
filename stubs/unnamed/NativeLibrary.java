// Stand-in for a renamed library internal (NativeLibrary); only the members the code calls.
package unnamed;

public class NativeLibrary {
}
