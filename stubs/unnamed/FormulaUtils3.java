// Stand-in for the renamed library class FormulaUtils3, with the members that its callers use.
package unnamed;

public class FormulaUtils3 {
}
