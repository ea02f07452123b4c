// Stand-in for Expression (renamed library class).
package unnamed;

public class Expression {
}
