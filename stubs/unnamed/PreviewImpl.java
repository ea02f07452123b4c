// Stand-in for PreviewImpl (renamed library class).
package unnamed;

public class PreviewImpl {
}
