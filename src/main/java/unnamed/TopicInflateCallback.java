package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A dashboard topic card inflated off the main thread (RowUpdateRunnable): the card goes into the
 * dashboard's list at its row and is bound to its topic. Kind 0 is the alphabet tutorial card,
 * kind 1 an alphabet card (both tagged "rules" or "letters" plus the language, the tag the
 * dashboard compares before rebinding a card in place), kind 2 a words or phrases card.
 */
public class TopicInflateCallback implements AsyncInflater.Callback {
    public final DashboardController controller;
    public final int index;
    public final DashboardItem topic;
    public final int type;
    public final BindArgs args;
    public final byte kind;

    public TopicInflateCallback(DashboardController controller, int index, DashboardItem topic, int type, BindArgs args, byte kind) {
        this.controller = controller;
        this.index = index;
        this.topic = topic;
        this.type = type;
        this.args = args;
        this.kind = kind;
    }

    public TopicInflateCallback(DashboardController controller, DashboardItem topic, int index, int type, BindArgs args) {
        this(controller, index, topic, type, args, (byte) 1);
    }

    @Override
    public void onInflateFinished(View view, int resid) {
        LinearLayout container = controller.containerRef != null ? controller.containerRef.get() : null;
        if (container == null) {
            return;
        }
        if (kind != 2) {
            view.setTag((topic.useRules ? "rules" : "letters") + controller.languageId);
        }
        container.addView(view, Math.min(index, container.getChildCount()));
        controller.bindTopicCard(view, type, index, topic, args);
    }
}
