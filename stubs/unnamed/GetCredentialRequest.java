// Stand-in for a renamed Play services / Firebase internal (GetCredentialRequest); only the members the code calls.
package unnamed;

public class GetCredentialRequest {
}
