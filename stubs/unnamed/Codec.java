// Stand-in for TODO.
package unnamed;

public class Codec implements Comparable<Codec> {
}
