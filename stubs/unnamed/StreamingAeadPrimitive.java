// Stand-in for a renamed library class that the code names StreamingAeadPrimitive.
package unnamed;

public class StreamingAeadPrimitive {
}
