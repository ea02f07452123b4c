package unnamed;

import java.util.ArrayList;

/** What ExamListener answers as a FlowListener (the methods it declares for it). */
public interface FlowListener {
    void onNotify(String obj);
    void onDataLoaded(MultiTypeHolder2 snapshot);
    void onListReady(ArrayList arrayList);
}
