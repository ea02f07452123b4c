// Stand-in for a renamed Play services / Firebase internal (Api34Provider); only the members the code calls.
package unnamed;

public class Api34Provider {
}
