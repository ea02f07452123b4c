// Stand-in for a renamed protobuf step that writes its settings into a message builder.
package unnamed;

public interface SettingsApplier {
    void apply(SettingsBuilder builder, Registry registry);
}
