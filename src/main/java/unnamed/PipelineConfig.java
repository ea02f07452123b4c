/*
 * Message type with one one-of style slot, pipelineType_, which holds a StructuredPipeline under
 * case 1. The slot's object and its case tag are kept together: the setter writes both, and the
 * getter checks the tag before casting. A shared DEFAULT_INSTANCE is registered with the base
 * class when the class loads. The overriding m(int) returns message info, new instances, builders,
 * the default instance or the parser, depending on the dispatched code.
 */
package unnamed;

public final class PipelineConfig extends l83 {
    public static final int STRUCTURED_PIPELINE_FIELD_NUMBER = 1;
    private static final PipelineConfig DEFAULT_INSTANCE = new PipelineConfig();
    private Object pipelineType_;
    private int pipelineTypeCase_ = 0;
    private static volatile ed5 PARSER = null;

    static {
        l83.v(PipelineConfig.class, DEFAULT_INSTANCE);
    }

    public static PipelineConfigBuilder newBuilder() {
        return (PipelineConfigBuilder) DEFAULT_INSTANCE.l();
    }

    public static PipelineConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * When the case is not 1, the slot's object is ignored and the shared default
     * StructuredPipeline is returned instead of null.
     */
    public final StructuredPipeline getStructuredPipeline() {
        if (this.pipelineTypeCase_ == 1) {
            return (StructuredPipeline) this.pipelineType_;
        }
        return StructuredPipeline.getDefaultInstance();
    }

    public final void setStructuredPipeline(StructuredPipeline structuredPipeline) {
        this.pipelineType_ = structuredPipeline;
        this.pipelineTypeCase_ = 1;
    }

    @Override
    public final Object m(int i) {
        Object newMessageInfo;
        switch (Analytics.dispatch(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                newMessageInfo = new ew5(DEFAULT_INSTANCE, "", new Object[]{"pipelineType_", "pipelineTypeCase_", StructuredPipeline.class});
                return newMessageInfo;
            case 3:
                return new PipelineConfig();
            case 4:
                return new PipelineConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked lazy creation: the volatile PARSER is read without a lock, then
            // checked again inside the class lock, so only one parser is ever stored.
            case 6:
                ed5 parser = PARSER;
                if (parser == null) {
                    ed5 parser2;
                    synchronized (PipelineConfig.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new j83(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                    return parser2;
                }
                return parser;
        }
    }

    /**
     * Maps the internal tag to the public case value: 1 stays 1, 0 (nothing set) becomes 2, and
     * any other tag becomes 0.
     */
    public final int getPipelineTypeCase() {
        int i = this.pipelineTypeCase_;
        if (i != 0) {
            if (i != 1) {
                return 0;
            }
            return 1;
        }
        return 2;
    }
}
