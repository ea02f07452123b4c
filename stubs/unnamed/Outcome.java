// Stand-in for a renamed library class that the code names Outcome.
package unnamed;

public class Outcome {
}
