// Stand-in for a renamed Play services / Firebase internal (SignalCredentialStateController); only the members the code calls.
package unnamed;

public class SignalCredentialStateController {
}
