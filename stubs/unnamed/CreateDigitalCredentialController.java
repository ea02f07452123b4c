// Stand-in for a renamed Play services / Firebase internal (CreateDigitalCredentialController); only the members the code calls.
package unnamed;

public class CreateDigitalCredentialController {
}
