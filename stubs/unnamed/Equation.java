// Stand-in for a renamed library class that the code names Equation.
package unnamed;

public class Equation {
}
