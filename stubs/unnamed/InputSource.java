// Stand-in for InputSource (renamed library class).
package unnamed;

public class InputSource {
}
