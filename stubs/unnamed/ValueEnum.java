// Stand-in for the enum-with-number interface of the protobuf lite runtime: each constant has the
// number it is sent as.
package unnamed;

public interface ValueEnum {
    int getValue();
}
