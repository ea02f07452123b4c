/*
 * Wraps an object with a kind that decides what get returns. Kind 1 returns the object. Kind 0
 * calls it as a DependencyProvider and returns a new Clock.Wall. Any other kind passes the
 * provider's value, cast to Resources, to a new Settings2. of builds kind 1; for null it reports
 * an error and returns null.
 */
package unnamed;

import android.content.res.Resources;

public final class ProviderFactory implements InstanceProvider
{
    public final Object instance;
    public final byte kind;

    public ProviderFactory( Object holder, byte kind)
    {
        this.kind = kind;
        this.instance = holder;
    }

    public static ProviderFactory of( Object holder)
    {
        if ( holder != null)
        {
            return new ProviderFactory( holder, (byte) 1);
        }
        Logger2.reportError("instance cannot be null");
        return null;
    }

    @Override
    public final Object get()
    {
        switch ( this.kind)
        {
            case 1:
                return this.instance;
            case 0:
                ( ( DependencyProvider) this.instance).get();
                return new Clock.Wall();
            default:
                Object value = ( ( DependencyProvider) this.instance).get();
                return new Settings2((Resources) value);
        }

    }
}
