/*
 * Abstract base extending KeyMaterial; each subclass must supply its ByteStrings repository.
 */
package unnamed;

public abstract class AbstractRepositoryBase extends KeyMaterial {

    public AbstractRepositoryBase() {
    }

    public abstract ByteStrings getRepository();
}
