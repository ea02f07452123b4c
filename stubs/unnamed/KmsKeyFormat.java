// Stand-in for a renamed library class that the code names KmsKeyFormat.
package unnamed;

public class KmsKeyFormat {
}
