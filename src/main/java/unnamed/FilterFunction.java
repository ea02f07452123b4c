package unnamed;

/**
 * Keeps or drops a gh7 candidate depending on a flag bit of the target, with kind choosing the
 * target type and the bit.
 */
public final class FilterFunction implements o53 {
    public final byte kind;
    public final yh2 target;

    public FilterFunction(yh2 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        byte kind = this.kind;
        yh2 target = this.target;
        // Kind 0 reads s33 with bit 0x800, other kinds vx4 with 0x400; null comes back for a null
        // candidate, or when the bit is set and uz0.e holds for candidate.g.
        switch (kind) {
            case 0: {
                s33 source = (s33) target;
                gh7 candidate = (gh7) value;
                return candidate != null && ((source.b & 0x800) == 0 || !uz0.e(candidate.g)) ? candidate : null;
            }
            default: {
                vx4 source = (vx4) target;
                gh7 candidate = (gh7) value;
                return candidate != null && ((source.b & 0x400) == 0 || !uz0.e(candidate.g)) ? candidate : null;
            }
        }
    }
}
