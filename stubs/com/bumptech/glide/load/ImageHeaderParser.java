// Stand-in for Glide's ImageHeaderParser (Glide is not in the build): the kinds of image a header
// can announce.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        GIF,
        JPEG,
        RAW,
        PNG_A,
        PNG,
        WEBP_A,
        WEBP,
        ANIMATED_WEBP,
        AVIF,
        ANIMATED_AVIF,
        UNKNOWN
    }
}
