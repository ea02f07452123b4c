/*
 * Holds four constructor values in final fields, and its getters expose the primary parameters as
 * the source, the payload as the repository and the priority as the code. The metadata field is
 * public but has no getter here.
 */
package unnamed;

public final class ResultHolder3 extends AbstractRepositoryBase {
    public final Parameters primary;
    public final MultiCallbackHolder metadata;
    public final ByteStrings payload;
    public final Integer priority;

    public ResultHolder3(Parameters primary, MultiCallbackHolder attr, ByteStrings grp, Integer id) {
        this.primary = primary;
        this.metadata = attr;
        this.payload = grp;
        this.priority = id;
    }

    @Override
    public final DeferrableBase getSource() {
        return primary;
    }

    @Override
    public final ByteStrings getRepository() {
        return payload;
    }

    @Override
    public final Integer getCode() {
        return priority;
    }
}
