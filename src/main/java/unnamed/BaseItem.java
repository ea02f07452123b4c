/*
 * Abstract node base whose constructor always passes 0 to AbstractBaseNode.
 */
package unnamed;

public abstract class BaseItem extends AbstractBaseNode implements IAppUpdateService {
    public static final int DEFAULT_TYPE = 0;

    protected BaseItem() {
        super(0);
    }
}
