// Stand-in for ModelClientType (renamed library class).
package unnamed;

public class ModelClientType {
}
