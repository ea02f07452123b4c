// Stand-in for a renamed library class that the code names EciesSettings.
package unnamed;

public class EciesSettings {
}
