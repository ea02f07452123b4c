// Stand-in for a renamed library class that the code names Splitter.
package unnamed;

public class Splitter {
}
