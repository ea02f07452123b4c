// Stand-in for TODO.
package unnamed;

public class Camera2Options {
}
