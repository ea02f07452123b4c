/*
 * Field exception whose message is either given directly or formatted from a field index.
 */
package unnamed;

public class UnknownFieldException extends FieldException {
    public UnknownFieldException(int i) {
        super(KeyFormatter2.format(i, "An unknown field for index "));
    }

    public UnknownFieldException(String str) {
        super(str);
    }
}
