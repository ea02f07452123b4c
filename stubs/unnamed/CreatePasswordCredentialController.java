// Stand-in for a renamed Play services / Firebase internal (CreatePasswordCredentialController); only the members the code calls.
package unnamed;

public class CreatePasswordCredentialController {
}
