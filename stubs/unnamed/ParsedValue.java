// Stand-in for a renamed Play services / Firebase internal (ParsedValue); only the members the code calls.
package unnamed;

public class ParsedValue {
}
