// Stand-in for a renamed Play services / Firebase internal (TaggedTask); only the members the code calls.
package unnamed;

import java.util.List;

public class TaggedTask {
    public List defaultValuesList;
    public Object arg1;
    public byte kind;

    public TaggedTask(List defaultValuesList, Object arg1, byte kind) {
        this.defaultValuesList = defaultValuesList;
        this.arg1 = arg1;
        this.kind = kind;
    }

    public TaggedTask(byte kind) {
        this.kind = kind;
    }
}
