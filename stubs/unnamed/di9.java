// Stand-in for TODO.
package unnamed;

public class di9 {
}
