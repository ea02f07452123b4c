// Stand-in for AndroidX's FlingAnimation as a fling tracker drives it; the members the code calls are not written yet.
package unnamed;

public class SpringMotion {
}
