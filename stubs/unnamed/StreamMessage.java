// Stand-in for a renamed Play services / Firebase internal (StreamMessage); only the members the code calls.
package unnamed;

public class StreamMessage {
}
