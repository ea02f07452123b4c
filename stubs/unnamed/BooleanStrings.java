// Stand-in for a renamed Play services / Firebase internal (BooleanStrings); only the members the code calls.
package unnamed;

public class BooleanStrings {
}
