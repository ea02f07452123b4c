// Stand-in for the binder interface of the Play services identity credential service.
package unnamed;

public interface CredentialService {
}
