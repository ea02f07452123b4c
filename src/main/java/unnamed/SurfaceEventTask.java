/*
 * Delivers a SurfaceEvent carrying the stored surface to the consumer each time it runs. Type 0
 * sends code 2, type 1 sends code 3, and any other type sends code 4. The fields are final, so
 * repeated runs send the same event.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventTask implements Runnable {
    public final byte type;
    public final EventConsumer consumer;
    public final Surface surface;

    public SurfaceEventTask(EventConsumer consumer, Surface surface, byte type) {
        this.type = type;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Surface surface = this.surface;
        EventConsumer consumer = this.consumer;
        // The type selects the event code sent along with the surface.
        switch (type) {
            case 0:
                consumer.accept(new SurfaceEvent(2, surface));
                return;
            case 1:
                consumer.accept(new SurfaceEvent(3, surface));
                return;
            // Negative bytes and values above 1 both land here.
            default:
                consumer.accept(new SurfaceEvent(4, surface));
                return;
        }
    }
}
