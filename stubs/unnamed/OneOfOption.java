// Stand-in for a renamed library option (one of two things a OneOfHolder holds).
package unnamed;

public class OneOfOption {
}
