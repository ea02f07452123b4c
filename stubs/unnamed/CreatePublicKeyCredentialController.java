// Stand-in for a renamed Play services / Firebase internal (CreatePublicKeyCredentialController); only the members the code calls.
package unnamed;

public class CreatePublicKeyCredentialController {
}
