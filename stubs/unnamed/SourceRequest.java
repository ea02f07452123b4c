// Stand-in for the renamed library class SourceRequest, with the members that its callers use.
package unnamed;

public class SourceRequest {
}
