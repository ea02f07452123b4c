// Stand-in for ComponentSettings (renamed library class).
package unnamed;

public class ComponentSettings {
}
