// Stand-in for a renamed library class that the code names InterceptingStream.
package unnamed;

public class InterceptingStream {
}
