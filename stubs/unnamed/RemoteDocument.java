// Stand-in for a renamed library class that the code names RemoteDocument.
package unnamed;

public class RemoteDocument {
}
