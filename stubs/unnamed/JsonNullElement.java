// Stand-in for JsonNullElement (renamed library class).
package unnamed;

public class JsonNullElement {
}
