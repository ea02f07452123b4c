// Stand-in for a renamed Play services / Firebase internal (MapWrapper); only the members the code calls.
package unnamed;

public class MapWrapper extends HandlerFunction implements ValueMapper, FramePredicate {
    // Kind 12, a descriptor's evaluable form: a document evaluates to the descriptor's value (a constant needs no
    // serializer context). Other kinds have no evaluation of their own.
    public Object invoke(Object a0) {
        if (kind == 12) {
            return new ListOpsHolder(owner.createTransport(null));
        }
        if (kind == 24) {
            return matchesFrame((FrameMetadata) a0);
        }
        return null;
    }
    // Kind 19: DataStore's producer of the multi-process coordinator of a store's file.
    @Override
    public Object apply(Object file) {
        return new ProcessCoordinator(file, true);
    }

    public DbHandle path;
    public byte kind;
    public Descriptor owner;

    public MapWrapper(DbHandle path, byte kind) {
        this.path = path;
        this.kind = kind;
    }

    public MapWrapper(Descriptor owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Kind 24, a frame predicate: the frame matches when each capture result key of the map has one of its listed
    // values in the frame's result.
    public java.util.Map frameStates;

    public MapWrapper(java.util.Map frameStates, byte kind) {
        this.frameStates = frameStates;
        this.kind = kind;
    }

    public Boolean matchesFrame(FrameMetadata frame) {
        for (Object entry : frameStates.entrySet()) {
            java.util.Map.Entry state = (java.util.Map.Entry) entry;
            Object value = frame.captureResult.get((android.hardware.camera2.CaptureResult.Key) state.getKey());
            if (!((java.util.Collection) state.getValue()).contains(value)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
