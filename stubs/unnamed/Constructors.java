// Stand-in for a renamed library internal (Constructors); only the members the code calls.
package unnamed;

public class Constructors {
}
