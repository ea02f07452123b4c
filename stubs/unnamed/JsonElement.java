// Stand-in for JsonElement (renamed library class).
package unnamed;

public class JsonElement {
}
