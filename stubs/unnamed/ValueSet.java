// Stand-in for a renamed library internal (ValueSet); only the members the code calls.
package unnamed;

public class ValueSet {
}
