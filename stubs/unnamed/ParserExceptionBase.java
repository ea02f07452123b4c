// Stand-in for the renamed media exception base that carries an error code.
package unnamed;

public class ParserExceptionBase extends Exception {
    public final int errorCode;

    public ParserExceptionBase(int errorCode) {
        this.errorCode = errorCode;
    }

    public ParserExceptionBase(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ParserExceptionBase(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
