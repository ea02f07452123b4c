/*
 * DataMessage holds a count, a flag, a label and an item list, and answers a numbered dispatch for
 * its parent class. That dispatch hands out a shared default instance, fresh instances, builders
 * and schema info. The default is created and registered once, when the class loads.
 */
package unnamed;

public final class DataMessage extends BuilderParent {
    private static final DataMessage DEFAULT_INSTANCE;
    private int count_;
    private int flag;
    private String label_ = "";
    private FieldList items_ = EmptyProtoLists.EMPTY;

    static {
        // The static block registers the default before any caller can reach dynamicMethod, so
        // cases 4 and 5 never see a null DEFAULT_INSTANCE.
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        BuilderParent.registerDefaultInstance(DataMessage.class, dataMessage);
    }

    @Override // unnamed.BuilderParent
    public final Object dynamicMethod(int methodToInvoke) {
        // Requests are numbered from 1. For example, a request of 5 gives ordinal 4 and returns a
        // builder over the default.
        int ordinal = methodToInvoke - 1;
        if (ordinal == 0) {
            // Ordinal 0 always answers the byte 1.
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objArr = {
                    "", "", "", ""
            };
            return new RawMessageInfo3(DEFAULT_INSTANCE,
                    "", objArr);
        } else if (ordinal == 3) {
            return new DataMessage();
        } else {
            if (ordinal == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            // Ordinal 1 and anything above 5 fall through to this throw.
            if (ordinal != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
