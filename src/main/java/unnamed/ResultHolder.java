/*
 * Immutable result record holding a source, two callback holders, detail bytes and an integer
 * code. The getters return the source, the code and the details, and the two callback holders are
 * reached only through their public fields.
 */
package unnamed;

public final class ResultHolder extends AbstractRepositoryBase {
    public final Integer code;
    public final ByteStrings details;
    public final MultiCallbackHolder primary;
    public final MultiCallbackHolder secondary;
    public final AesCtrHmacAeadParams source;

    public ResultHolder(AesCtrHmacAeadParams setMetadata, MultiCallbackHolder multiCallbackHolder, MultiCallbackHolder multiCallbackHolder2, ByteStrings byteStrings, Integer num) {
        this.source = setMetadata;
        this.primary = multiCallbackHolder;
        this.secondary = multiCallbackHolder2;
        this.details = byteStrings;
        this.code = num;
    }

    @Override
    public final DeferrableBase getSource() {
        return this.source;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final ByteStrings getRepository() {
        return this.details;
    }
}
