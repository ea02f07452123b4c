// Stand-in for a renamed camera selector holding a camera id; the members the code calls are not written yet.
package unnamed;

public class xf0 {
}
