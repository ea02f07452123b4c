/*
 * Read accessors for one piece of content: its clip, its ContentInfo, and its flags and source
 * codes.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip();

    ContentInfo getContentInfo();

    int getFlags();

    int getSource();
}
