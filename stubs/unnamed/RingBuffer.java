// Stand-in for a renamed library class that the code names RingBuffer.
package unnamed;

public class RingBuffer {
}
