/*
 * Wraps another source under a unique name and shifts its indices by a mutable offset. Each
 * adjusted index is the delegate's index minus offset, normalised by
 * SurfaceTransforms.normalizeDegrees, and the start index is the adjusted index of 0.
 */
package unnamed;

import java.util.UUID;

public final class VirtualSequence extends DelegatingSource {
    public final String identifier;
    public int offset;

    public VirtualSequence(ViewController viewController) {
        super(viewController);
        String name = viewController.getName(); 
        // A random UUID suffix gives each instance a distinct identifier, even for the same
        // controller name, in the form virtual-name-uuid.
        UUID randomUUID = UUID.randomUUID();
        StringBuilder sb = new StringBuilder();
        sb.append("virtual-");
        sb.append(name);
        sb.append("-");
        sb.append(randomUUID.toString());
        this.identifier = sb.toString();
    }

    @Override
    public final int adjustIndex(int i) {
        // The delegate adjusts the index first, so offset applies on top of the delegate's own
        // shift.
        return SurfaceTransforms.normalizeDegrees(this.delegate.adjustIndex(i) - this.offset);
    }

    @Override
    public final int getStartIndex() {
        return adjustIndex(0);
    }

    @Override
    public final String getName() {
        return this.identifier;
    }
}
