// Stand-in for a renamed library class that the code names kd2.
package unnamed;

public class kd2 {
}
