/*
 * Path made of segments split on '/'. parse drops empty pieces, so "/a/b/" gives [a, b], while any
 * "//" goes to Preconditions.fail. of reuses the shared EMPTY for an empty list, but parse("")
 * builds a new empty path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SlashPath extends PathBase {
    public static final SlashPath EMPTY = new SlashPath(Collections.EMPTY_LIST);

    public static SlashPath of(List list) {
        return list.isEmpty() ? EMPTY : new SlashPath(list);
    }

    public static SlashPath parse(String str) {
        if (str.contains("//")) {
            Preconditions.fail(Analytics.concat("Invalid path (", str, "). Paths must not contain // in them."));
            return null;
        }
        String[] strArrSplit = str.split("/");
        ArrayList arrayList = new ArrayList(strArrSplit.length);
        for (String str2 : strArrSplit) {
            if (!str2.isEmpty()) {
                arrayList.add(str2);
            }
        }
        return new SlashPath(arrayList);
    }

    @Override
    public final PathBase withSegments(List list) {
        return new SlashPath(list);
    }

    public SlashPath(List list) {
        super(list);
    }
}
