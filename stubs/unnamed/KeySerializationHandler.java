// Stand-in for a renamed library interface that the code names KeySerializationHandler.
package unnamed;

public interface KeySerializationHandler {
}
