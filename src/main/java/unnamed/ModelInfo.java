/*
 * A generated lite protocol-buffer message describing a model: a name, a version, a source message
 * and three flags. Presence is tracked in bitField0, and dynamicMethod serves the runtime's
 * requests for schema info, new instances, builders, the default instance and the parser.
 */
package unnamed;

public final class ModelInfo extends GeneratedMessage {
    /**
     * Shared immutable default. The builder and the parser both start from it.
     */
    private static final ModelInfo DEFAULT_INSTANCE = new ModelInfo();
    private int bitField0;
    private boolean firstFlag;
    private int modelVersion;
    private String name = "";
    private ModelSource source;
    private boolean secondFlag;
    private boolean thirdFlag;

    static {
        LiteMessage.registerDefaultInstance(ModelInfo.class, DEFAULT_INSTANCE);
    }

    public static ModelInfoBuilder newBuilder() {
        return (ModelInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // The operation is shifted down by one before matching. For example, operation 5 hits case
        // 4 and returns a new builder, and unknown operations return null.
        switch (operation - 1) {
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelInfo();
            case 4:
                return new ModelInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.parserFor(ModelInfo.class);
            default:
                return null;
        }
    }

    public final boolean hasModelVersion() {
        // Bit 1 records whether modelVersion was set, because a set value of 0 cannot be told
        // apart from an unset one otherwise.
        return (this.bitField0 & 1) != 0;
    }

    public final int getModelVersion() {
        return this.modelVersion;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasSourceSet() {
        return (this.bitField0 & 32) != 0;
    }

    public final ModelSource getSource() {
        ModelSource source = this.source;
        // An unset source reads as ModelSource's default instance, never null.
        return source == null ? ModelSource.getDefaultInstance() : source;
    }

    public final boolean getThirdFlag() {
        return this.thirdFlag;
    }

    public final boolean getSecondFlag() {
        return this.secondFlag;
    }

    public final boolean getFirstFlag() {
        return this.firstFlag;
    }

    public final void setName(String name) {
        // Bit 2 marks the name as set.
        this.bitField0 |= 2;
        this.name = name;
    }
}
