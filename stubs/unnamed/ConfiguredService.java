// Stand-in for the renamed service that a factory configures for an activity with its options.
package unnamed;

public class ConfiguredService {
    public final BaseActivity activity;
    public final FactoryOptions options;

    public ConfiguredService(BaseActivity activity, FactoryOptions options) {
        this.activity = activity;
        this.options = options;
    }
}
