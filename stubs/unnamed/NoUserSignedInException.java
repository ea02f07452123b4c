// Stand-in for a renamed Play services / Firebase internal (NoUserSignedInException); only the members the code calls.
package unnamed;

public class NoUserSignedInException {
}
