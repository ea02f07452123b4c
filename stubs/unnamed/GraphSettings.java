// Stand-in for GraphSettings (renamed library class).
package unnamed;

public class GraphSettings {
}
