// Stand-in for the serialization plugin's generated serializer of ProcessData: its descriptor names the two fields,
// which the missing-field error reports.
package unnamed;

public class ProcessDataSerializer {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private final DescriptorBuilder descriptor;

    private ProcessDataSerializer() {
        descriptor = new DescriptorBuilder("com.google.firebase.sessions.ProcessData", this, 2);
        descriptor.addElement("pid", false);
        descriptor.addElement("uuid", false);
    }

    public DescriptorBuilder getDescriptor() {
        return descriptor;
    }
}
