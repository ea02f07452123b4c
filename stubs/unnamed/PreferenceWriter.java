// Stand-in for a protobuf message item of a repeated field; the members the code calls are not written yet.
package unnamed;

public class PreferenceWriter {
}
