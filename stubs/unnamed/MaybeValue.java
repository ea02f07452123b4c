// Stand-in for a renamed library class that the code names MaybeValue.
package unnamed;

public class MaybeValue {
}
