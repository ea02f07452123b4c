// Stand-in for a renamed library callback interface; CredentialFunction implements it.
package unnamed;

public interface Invokable {
    Object invoke(Object obj);
}
