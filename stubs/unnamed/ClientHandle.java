// Stand-in for the serializer type that the data store library takes for its file; nothing here
// calls through it.
package unnamed;

public interface ClientHandle {
}
