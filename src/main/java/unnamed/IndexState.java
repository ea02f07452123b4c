/*
 * Value object pairing a sequence number with a non-null Offset; equality, hashing and text form
 * all use both fields.
 */
package unnamed;

public final class IndexState {
    public final Offset offset;
    public final long sequenceNumber;

    public IndexState(long sequenceNumber, Offset offset) {
        this.sequenceNumber = sequenceNumber;
        // A null offset is logged, then rejected: throw null raises a NullPointerException.
        if (offset != null) {
            this.offset = offset;
        } else {
            Logger2.error("Null offset");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndexState)) {
            return false;
        }
        IndexState indexState = (IndexState) obj;
        // Offset.equals is called only after the sequence numbers match.
        if (this.sequenceNumber == indexState.sequenceNumber && this.offset.equals(indexState.offset)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long seq = this.sequenceNumber;
        // Folds the long into an int by xoring its halves, mixes it with the constant 1000003,
        // then xors in the offset hash; e.g. sequenceNumber 1 gives (1 ^ 1000003) = 1000002 before
        // the multiply.
        return this.offset.hashCode() ^ ((((int) (seq ^ (seq >>> 32))) ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndexState{sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append("}");
        return sb.toString();
    }
}
