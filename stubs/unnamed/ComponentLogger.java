// Stand-in for ML Kit's logger of a component (renamed ComponentLogger); the translator (MlKitTranslator) only
// makes one.
package unnamed;

public class ComponentLogger {
}
