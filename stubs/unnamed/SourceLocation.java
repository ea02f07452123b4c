// Stand-in for a renamed Play services / Firebase internal (SourceLocation); only the members the code calls.
package unnamed;

public class SourceLocation {
}
