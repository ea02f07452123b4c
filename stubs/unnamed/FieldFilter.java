// Stand-in for a renamed library internal (FieldFilter); only the members the code calls.
package unnamed;

public class FieldFilter {
}
