// Stand-in for a renamed Play services / Firebase internal (GetCredentialErrors); only the members the code calls.
package unnamed;

public class GetCredentialErrors {
}
