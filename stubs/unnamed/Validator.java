// Stand-in for a renamed library internal (Validator); only the members the code calls.
package unnamed;

public class Validator {
}
