// Stand-in for a renamed library internal (ValueKind); only the members the code calls.
package unnamed;

public class ValueKind {
}
