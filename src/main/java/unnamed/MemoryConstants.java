package unnamed;

import libcore.io.Memory;

/**
 * Static holder only, and NONE is always 0.
 */
public abstract class  MemoryConstants {
    public static final int NONE;
    // Which protobuf runtime the schema cache runs on: always the lite runtime here (0).
    public static final int runtimeFlag = 0;

    static {
        NONE = 0;
        // Resolves libcore's Memory class when this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }

}
