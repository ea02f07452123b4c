// Stand-in for the protobuf request that carries course progress: its version, whether it is the first, the metadata
// it was made with and the progress itself (built by ProgressTracker2.toProto).
package unnamed;

public class ProgressRequest extends MessageBase {
    static final ProgressRequest DEFAULT_INSTANCE = new ProgressRequest();
    public int version;
    public boolean initial;
    public ProgressMessage metadata;
    public ProgressMessage progress;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    public void setMetadata(ProgressMessage metadata) {
        this.metadata = metadata;
    }

    public void setProgress(ProgressMessage progress) {
        this.progress = progress;
    }

    @Override
    public Object dynamicMethod(int operation) {
        // 1: initialized (no required fields), 4: a new mutable instance, 6: the default instance
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProgressRequest();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
