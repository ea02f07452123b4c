// Stand-in for the single object that a renamed library's lazy provider hands out; nothing is
// called on it.
package unnamed;

public class ProvidedObject {
}
