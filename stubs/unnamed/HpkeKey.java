// Stand-in for a renamed library class that the code names HpkeKey.
package unnamed;

public class HpkeKey {
}
