// Stand-in for the camera library's selector option that ConfigHolder5 holds.
package unnamed;

public class SelectorOption {
}
