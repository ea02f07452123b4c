// Stand-in for protobuf's GeneratedMessageLite (another name of GeneratedMessage).
package unnamed;

public abstract class BuilderParent extends GeneratedMessage implements MessageFlags {
    public static void registerDefault(Class type, BuilderParent defaultInstance) {
        GeneratedMessage.registerDefaultInstance(type, defaultInstance);
    }
}
