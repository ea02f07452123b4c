/*
 * Forwards every FrameSink call unchanged to the wrapped delegate. createFrames is the only method
 * not declared final, so it is the one point where a subclass can change behavior; every other
 * call always reaches the delegate as is.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ForwardingOutput implements FrameSink {
    /**
     * Receives each forwarded call; it is set once at construction and never replaced.
     */
    public final FrameSink delegate;

    public ForwardingOutput(FrameSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setLessonPlayer(CaptureConfigBuilder listener) {
        this.delegate.setLessonPlayer(listener);
    }

    @Override
    public final void setRenderer(Scheduler3 renderer) {
        this.delegate.setRenderer(renderer);
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final Scheduler3 getRenderer() {
        return this.delegate.getRenderer();
    }

    @Override
    public final void setState(int bufferMs) {
        this.delegate.setState(bufferMs);
    }

    @Override
    public final void onEvent(SinkEvent event) {
        this.delegate.onEvent(event);
    }

    @Override
    public final LessonResult createDefaultFrames(int maxBitsPerSample) {
        return this.delegate.createDefaultFrames(maxBitsPerSample);
    }

    @Override
    public LessonResult createFrames(ArrayList audioFrames, int numberOfSamples, int pts) {
        return this.delegate.createFrames(audioFrames, numberOfSamples, pts);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
