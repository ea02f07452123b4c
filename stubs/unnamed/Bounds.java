// Stand-in for a renamed library internal (Bounds); only the members the code calls.
package unnamed;

public class Bounds {
}
