// Stand-in for a renamed library class that the code names QualityOption.
package unnamed;

public class QualityOption {
}
