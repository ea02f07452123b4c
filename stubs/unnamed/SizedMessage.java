// Stand-in for a renamed Play services / Firebase internal (SizedMessage); only the members the code calls.
package unnamed;

// A protobuf message that knows the size of its encoding.
public interface SizedMessage {
    int getSerializedSize();
}
