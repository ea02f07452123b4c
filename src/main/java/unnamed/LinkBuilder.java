/*
 * Declares a builder that collects a URI, extras and an integer flag, then produces a LinkInfo.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface LinkBuilder
{
    LinkInfo build();
    
    void setFlag(final int p0);
    
    void setExtras(final Bundle p0);
    
    void setUri(final Uri p0);
}
