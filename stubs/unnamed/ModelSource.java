// Stand-in for ModelSource (renamed library class).
package unnamed;

public class ModelSource {
}
