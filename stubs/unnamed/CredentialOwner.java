// Stand-in for the credentials library's renamed framework provider that a credential request is made through.
package unnamed;

public class CredentialOwner {
}
