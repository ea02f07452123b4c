/*
 * Plain holder of a category, a name and a list of items. Equality and hashing cover all three
 * fields, so groups with equal values match, and any field may be null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemGroup {
    public String category;
    public String name;
    public List items;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemGroup)) return false;
        ItemGroup that = (ItemGroup) o;
        return Objects.equals(this.category, that.category) &&
                Objects.equals(this.name, that.name) &&
                Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, name, items);
    }
}
