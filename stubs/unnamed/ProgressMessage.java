// Stand-in for the protobuf message of course progress metadata; the members the code calls are not written yet.
package unnamed;

public class ProgressMessage {
}
