// Stand-in for a renamed library class that the code names KeyDelegate.
package unnamed;

public class KeyDelegate {
}
