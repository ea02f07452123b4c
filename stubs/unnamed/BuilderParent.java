// Stand-in for the protobuf lite generated message base (another name of GeneratedMessage).
package unnamed;

public abstract class BuilderParent extends GeneratedMessage {
    public static void registerDefault(Class type, BuilderParent defaultInstance) {
        GeneratedMessage.registerDefaultInstance(type, defaultInstance);
    }
}
