// Stand-in for a renamed Play services / Firebase internal (Connected); only the members the code calls.
package unnamed;

public class Connected {
}
