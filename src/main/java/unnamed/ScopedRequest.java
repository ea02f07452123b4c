/*
 * Adds nothing to BitmapAction; the constructor passes all five arguments unchanged to the
 * superclass.
 */
package unnamed;

public final class ScopedRequest extends BitmapAction
{
    public ScopedRequest(final PicassoImageLoader picassoRequest, final Object o, final RequestListener target, final String s, final boolean b) {
        super(picassoRequest, o, target, s, b);
    }
}
