// Stand-in for a renamed library class that the code names ParserExceptionBase.
package unnamed;

public class ParserExceptionBase {
}
