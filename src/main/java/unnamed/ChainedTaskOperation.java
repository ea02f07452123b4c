/*
 * A builder that only passes its parent on to AbstractMessageBuilder and adds nothing else.
 */
package unnamed;

public final class ChainedTaskOperation extends AbstractMessageBuilder {
    public ChainedTaskOperation(BuilderParent builderParent) {
        super(builderParent);
    }
}
