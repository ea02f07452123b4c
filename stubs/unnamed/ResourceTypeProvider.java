// Stand-in for Glide's resource opener (DirectResourceLoader's): the data class it opens, how to close an opened
// value, and how to open a resource id.
package unnamed;

import android.content.res.Resources;

public interface ResourceTypeProvider {
    Class getResourceType();

    void applyResource(Object value);

    Object loadDrawable(int resourceId, Resources.Theme theme, Resources resources);
}
