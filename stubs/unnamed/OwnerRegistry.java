// Stand-in for a renamed Play services / Firebase internal (OwnerRegistry); only the members the code calls.
package unnamed;

public class OwnerRegistry {
}
