// Stand-in for a renamed Play services / Firebase internal (ResultRegistry); only the members the code calls.
package unnamed;

public class ResultRegistry {
}
