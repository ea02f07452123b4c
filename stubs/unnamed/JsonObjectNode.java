// Stand-in for JsonObjectNode (renamed library class).
package unnamed;

public class JsonObjectNode {
}
