// Stand-in for the renamed observer object whose annotated methods the observer registry calls.
package unnamed;

public class ObserverTarget {
}
