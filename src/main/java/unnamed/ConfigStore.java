/*
 * Stores a named Bound value in the config map of the ConfigMessage held as message by the base
 * class, calling copyOnWrite before each write.
 */
package unnamed;

import java.util.Objects;

public final class ConfigStore
  extends ForwardingBase
{
  public ConfigStore(Delegate delegate)
  {
    super(delegate);
  }
  
  public final void putConfig(String paramString, Bound value)
  {
    // A null name or value throws NullPointerException before copyOnWrite runs.
    Objects.requireNonNull(paramString);
    Objects.requireNonNull(value);
    copyOnWrite();
    ((ConfigMessage) message).getConfigMap().put(paramString, value);
  }
}
