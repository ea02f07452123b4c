/*
 * Defines what a frame sink must provide: setters for the lesson player, renderer and state, start
 * and release, and frame creation. EMPTY is one shared default instance, and onEvent does nothing
 * unless overridden.
 */
package unnamed;

import java.util.ArrayList;

public interface FrameSink {
    public static final FrameSinkDefaults EMPTY = new FrameSinkDefaults();

    LessonResult createFrames(ArrayList coreLessons, int currentCardIndex, int size);

    Scheduler3 getRenderer();

    default void onEvent(SinkEvent event) {
    }

    void release();

    void setLessonPlayer(CaptureConfigBuilder lessonPlayer);

    void setRenderer(Scheduler3 renderer);

    void setState(int state);

    void start();

    /**
     * Ignores its argument and wraps a new FallbackValue.
     */
    default LessonResult createDefaultFrames(int i) {
        return SurfaceWrapper.wrap(new FallbackValue());
    }
}
