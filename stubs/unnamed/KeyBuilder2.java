// Stand-in for a renamed library class that the code names KeyBuilder2.
package unnamed;

public class KeyBuilder2 {
}
