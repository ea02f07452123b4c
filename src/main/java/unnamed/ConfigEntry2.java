/*
 * Immutable record of a string key and label, an int level and a set of tags, all fixed by the
 * constructor; the set reference is stored as passed.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry2 {

  public final String key;
  public final String label;
  public final int level;
  public final Set tags;

  public ConfigEntry2(String key, int level, String label, Set tags) {
    this.level = level;
    this.key = key;
    this.label = label;
    this.tags = tags;
  }

}
