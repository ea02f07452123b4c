// Stand-in for a renamed Play services / Firebase internal (DefaultJsonElementParser); only the members the code calls.
package unnamed;

public class DefaultJsonElementParser {
}
