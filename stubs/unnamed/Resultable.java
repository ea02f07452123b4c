// Stand-in for a renamed library callback interface; StatusListResult implements it.
package unnamed;

public interface Resultable {
}
