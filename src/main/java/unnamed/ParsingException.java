/*
 * Passes its Exception and int straight to ParserExceptionBase.
 */
package unnamed;

public final class ParsingException extends ParserExceptionBase {
    public ParsingException(Exception c, int t) {
        super(c, t);
    }
}
