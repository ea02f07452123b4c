package unnamed;

/**
 * Config options naming the target of a configuration.
 */
public interface TargetOptions extends ConfigSpec {
    /**
     * The target-specified name of the class.
     */
    ConfigOption TARGET_NAME =
            new ConfigOption("camerax.core.target.name", String.class, null);

    /**
     * The target-specified class type.
     */
    ConfigOption TARGET_CLASS =
            new ConfigOption("camerax.core.target.class", Class.class, null);
}
