// Stand-in for a renamed library callback interface; CredentialInvoker implements it.
package unnamed;

public interface ByteSource {
    Object invoke();
}
