// Stand-in for a renamed Play services / Firebase internal (Metadata2); only the members the code calls.
package unnamed;

public class Metadata2 {
}
