// Stand-in for a renamed library internal (KeyFormatter); only the members the code calls.
package unnamed;

public class KeyFormatter {
}
