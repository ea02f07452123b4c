// Stand-in for a renamed Play services / Firebase internal (GetCredentialController); only the members the code calls.
package unnamed;

public class GetCredentialController {
}
