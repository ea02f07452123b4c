// Stand-in for a renamed library interface that the code names CallbackBase.
package unnamed;

public interface CallbackBase {
}
