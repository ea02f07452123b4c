// Stand-in for protobuf's GeneratedMessageLite under another shrunk name; it is MessageBase.
package unnamed;

public abstract class GeneratedMessageBase extends MessageBase {
    public static void k(Class type, MessageBase instance) {
        registerDefaultInstance(type, instance);
    }
}
