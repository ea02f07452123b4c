// Stand-in for a renamed library class that the code names PresetConfig.
package unnamed;

public class PresetConfig {
}
