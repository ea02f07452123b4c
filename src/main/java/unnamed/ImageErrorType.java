/*
 * Names four categories of image render failure.
 */
package unnamed;

public enum ImageErrorType {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
}
