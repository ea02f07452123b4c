// Stand-in for a renamed library class that the code names FieldException.
package unnamed;

public class FieldException {
}
