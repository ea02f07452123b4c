// Stand-in for ModelInfoBuilder (renamed library class).
package unnamed;

public class ModelInfoBuilder {
}
