// Stand-in for a renamed library callback interface; EventLogger2 implements it.
package unnamed;

public interface ParamDropListener {
}
