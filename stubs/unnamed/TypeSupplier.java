// Stand-in for a supplier of a reflected type (the JSON library's type tokens).
package unnamed;

import java.lang.reflect.Type;

public interface TypeSupplier {
    Type getType();
}
