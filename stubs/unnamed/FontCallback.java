// Stand-in for the support library's ResourcesCompat.FontCallback under its shrunk name.
package unnamed;

public abstract class FontCallback extends androidx.core.content.res.ResourcesCompat.FontCallback {
}
