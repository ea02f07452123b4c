package unnamed;

/**
 * The class has no members, so only referencing it, which runs the initializer, has any effect.
 */
public final class NativeBootstrap {

    // Registers the configuration when this class is first initialized.
    static {
        LazyUtil.register(new NativeConfig((byte) 7));
    }
}
