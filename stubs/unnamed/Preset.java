// Stand-in for a renamed library class that the code names Preset.
package unnamed;

public class Preset {
}
