package unnamed;

/** Set on an ImageViewer to learn when its square side changes (the viewer hands its host the new size). */
public interface OnImageSizeChangedListener {
}
