package unnamed;

/**
 * Adds no behaviour; every argument goes unchanged to BitmapAction.
 */
public final class ScopedRequest extends BitmapAction
{
    public ScopedRequest(final PicassoRequest picassoRequest, final Object o, final Target target, final String s, final boolean b) {
        super(picassoRequest, o, target, s, b);
    }
}
