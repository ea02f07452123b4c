// Stand-in for a renamed library class that the code names KeyDataBuilder.
package unnamed;

public class KeyDataBuilder {
}
