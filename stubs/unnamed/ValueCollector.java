// Another name of the flow collector (Transformer3) that the code uses in a few places.
package unnamed;

public interface ValueCollector extends Transformer3 {
}
