// Stand-in for protobuf's GeneratedMessageLite (another name of GeneratedMessage).
package unnamed;

public abstract class BuilderParent extends GeneratedMessage implements MessageFlags {
    // Whether the message may still change (a new copy may; a built or default message may not).
    public boolean mutable;

    // Operation 4 of dynamicMethod: a new, mutable message of this type.
    public BuilderParent newMutableCopy() {
        BuilderParent copy = (BuilderParent) dynamicMethod(4);
        copy.mutable = true;
        return copy;
    }

    public boolean isMutable() {
        return mutable;
    }

    public void markImmutable() {
        mutable = false;
    }

    public static void registerDefault(Class type, BuilderParent defaultInstance) {
        GeneratedMessage.registerDefaultInstance(type, defaultInstance);
    }
}
