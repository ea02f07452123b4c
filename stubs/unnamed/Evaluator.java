// Stand-in for a renamed library internal (Evaluator); only the members the code calls.
package unnamed;

public class Evaluator {
}
