package unnamed;

import java.util.LinkedList;

import android.view.View;

/** What ExamListener answers as a SettingsListener (the methods it declares for it). */
public interface SettingsListener {
    void deliver(LoadRequest request, LinkedList list);
    boolean onPerformClick(View view);
    void appendItem(Token token, int i);
}
