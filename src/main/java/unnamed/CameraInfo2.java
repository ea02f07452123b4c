/*
 * Joins FrameResult and Unwrappable into one interface and exposes the shared DefaultContext
 * instance as a constant.
 */
package unnamed;

public interface CameraInfo2 extends FrameResult, Unwrappable {
    DefaultContext DEFAULT = DefaultContext.INSTANCE;
}
