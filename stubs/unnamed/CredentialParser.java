// Stand-in for a renamed Play services / Firebase internal (CredentialParser); only the members the code calls.
package unnamed;

public class CredentialParser {
}
