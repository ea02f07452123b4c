// Stand-in for a renamed library class that the code names LayoutListener2.
package unnamed;

public class LayoutListener2 {
}
