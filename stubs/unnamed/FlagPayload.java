// Stand-in for a renamed Play services / Firebase internal (FlagPayload); only the members the code calls.
package unnamed;

public class FlagPayload {
}
