// Stand-in for Glide's ImageHeaderParser (Glide is not in the build): the kinds of image a header
// can announce.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        ANIMATED_WEBP,
        ANIMATED_AVIF,
        UNKNOWN
    }
}
