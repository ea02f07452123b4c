package unnamed;

/**
 * The progress batteries' row of the statistics screen as a battery's press reaches it (TaggedDispatcher3 kind 18):
 * the handler that applies the chosen battery's scale.
 */
public final class BatteryOptimizationView {
    public ViewActionHandler actionHandler;
}
