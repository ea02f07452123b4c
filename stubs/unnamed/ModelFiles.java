// Stand-in for a renamed library class that the code names ModelFiles.
package unnamed;

public class ModelFiles {
}
