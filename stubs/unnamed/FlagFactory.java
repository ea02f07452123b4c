// Stand-in for a renamed Play services / Firebase internal (FlagFactory); only the members the code calls.
package unnamed;

public class FlagFactory {
}
