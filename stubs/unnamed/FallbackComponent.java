// Stand-in for a renamed Play services / Firebase internal (FallbackComponent); only the members the code calls.
package unnamed;

public class FallbackComponent {
}
