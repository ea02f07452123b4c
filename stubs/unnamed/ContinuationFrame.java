// Stand-in for the animation library's base of the values that an indicator animation hands to its drawer.
package unnamed;

public abstract class ContinuationFrame {
}
