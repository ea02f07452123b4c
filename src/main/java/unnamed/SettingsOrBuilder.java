package unnamed;

/**
 * Declares no members of its own and only extends MessageOrBuilder.
 */
public interface SettingsOrBuilder extends MessageOrBuilder {
}
