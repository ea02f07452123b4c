// Stand-in for a renamed Play services / Firebase internal (CredentialsCallback); only the members the code calls.
package unnamed;

public class CredentialsCallback {
}
