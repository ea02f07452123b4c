// Stand-in for a renamed Play services / Firebase internal (MatrixWriter); only the members the code calls.
package unnamed;

import java.util.EnumMap;

public interface MatrixWriter {
    ModuleMatrix encode(String contents, int format, EnumMap hints);
}
