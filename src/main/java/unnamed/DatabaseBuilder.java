/*
 * Collects the settings for creating a named database: context, executors, in-memory and
 * auto-start flags, callbacks and registered operations. addRanges records both size values of
 * each operation as Integers in seenIds and passes a copy of the array to taskHelper.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final ArrayList callbacks;
    public final Context context;
    public final ArrayList history;
    public Executor ioExecutor;
    public Executor computeExecutor;
    public boolean inMemory;
    public StartCallback startCallback;
    public final String name;
    public boolean enabled;
    public final ArrayList errors;
    public boolean autoStart;
    public final TaskHelper taskHelper;
    public HashSet seenIds;
    public final LinkedHashSet orderedIds;

    public DatabaseBuilder(Context context, String str) {
        this.context = context;
        this.name = str;
        this.callbacks = new ArrayList();
        this.history = new ArrayList();
        this.errors = new ArrayList();
        this.autoStart = true;
        this.taskHelper = new TaskHelper((byte) 1);
        this.orderedIds = new LinkedHashSet();
    }

    public final void addRanges(SizedOperation... sizedOperationArr) {
        // seenIds is created lazily, so it stays null until addRanges first runs.
        if (this.seenIds == null) {
            this.seenIds = new HashSet();
        }
        for (SizedOperation sizedOperation : sizedOperationArr) {
            HashSet hashSet = this.seenIds;
            // sizeX and sizeY are cast to int, so an operation with sizes 1 and 2 adds Integers 1
            // and 2. Duplicates across operations collapse in the set.
            hashSet.add(Integer.valueOf((int) sizedOperation.sizeX));
            hashSet = this.seenIds;
            hashSet.add(Integer.valueOf((int) sizedOperation.sizeY));
        }
        this.taskHelper.add(Arrays.copyOf(sizedOperationArr, sizedOperationArr.length));
    }
}
