// Stand-in for a renamed Play services / Firebase internal (AuthApiUnavailableException); only the members the code calls.
package unnamed;

public class AuthApiUnavailableException {
}
