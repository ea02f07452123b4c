// Stand-in for a renamed library internal (KeyFormatter3); only the members the code calls.
package unnamed;

public class KeyFormatter3 {
}
