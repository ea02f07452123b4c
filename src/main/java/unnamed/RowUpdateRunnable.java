/*
 * Runs one of two UI updates for a dashboard row, selected by which constructor built it. Mode 0
 * checks whether a DashboardItem differs from the item the DashboardController already holds at
 * the same position. If it differs, the row is rebound or re-inflated and the saved scroll offset
 * may be restored; if not, the controller is asked to continue with the next step. Mode 1 fades a
 * LinearLayout's background between two drawable resources. Both modes share the same generic
 * fields, and each field's meaning depends on the mode.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.norvotix.languages.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class RowUpdateRunnable implements Runnable {

    public RowUpdateRunnable(DashboardController controller, int position, DashboardItem item, int number, int mode) {
        // In mode 0, holder is the controller, payload the new item, index the row position, phase
        // a number passed to binding, and depth the step handed to continueGeneration.
        this.mode = ((byte) 0);
        this.holder = controller;
        this.index = position;
        this.payload = item;
        this.phase = number;
        this.depth = mode;
    }

    public RowUpdateRunnable(Context controller, int position, int item, LinearLayout number, int mode) {
        // In mode 1, payload is a Context, index and phase are the drawable resources to fade
        // between, holder is the target layout, and depth is the reverse-fade duration in
        // milliseconds.
        this.mode = ((byte) 1);
        this.payload = controller;
        this.index = position;
        this.phase = item;
        this.holder = number;
        this.depth = mode;
    }

    public final int index;

    public final Object payload;

    public final int phase;

    public final Object holder;

    public final int depth;

    public final byte mode;

    @Override
    public final void run() {
        int part = this.depth;
        Object obj = this.holder;
        int num = this.phase;
        int index = this.index;
        Object obj2 = this.payload;
        switch (this.mode) {
            case 0: {
                DashboardController adapter = (DashboardController) obj;
                Reference reference = adapter.contextRef;
                int type = adapter.courseType;
                DashboardItem item = (DashboardItem) obj2;
                // The row counts as changed unless the checks below prove otherwise. A language or
                // level mismatch, a missing old row, or differing ids all leave it changed.
                boolean changed = true;
                if (adapter.languageId == adapter.activeLanguageId && adapter.userLanguageId == adapter.activeLevelId && adapter.levelIds.equalsIgnoreCase(adapter.currentLevelIds)) {
                    ArrayList topics = adapter.topics;
                    if (topics != null && index < topics.size()) {
                        DashboardItem old = (DashboardItem) adapter.topics.get(index);
                        if (old != null && old.progress != null && item != null && old.id == item.id && old.label != null && item.label != null) {
                            float oldFraction = old.progress.current;
                            if (type == 1) {
                                // The leading rows are compared by progress and their latest subtopic
                                boolean compareSubtopics = index == 0;
                                // Row 1 also compares subtopics, but only for course codes 35 and
                                // 3.
                                if (!compareSubtopics) {
                                    int courseCode = AppUtils.getCurrentCourseCode((Context) reference.get());
                                    compareSubtopics = index == 1 && (courseCode == 35 || courseCode == 3);
                                }
                                // Other rows: without new progress the decision rests on a
                                // case-insensitive label difference, and otherwise on a difference
                                // in progress.current.
                                if (!compareSubtopics) {
                                    if (item.progress == null) {
                                        changed = !old.label.equalsIgnoreCase(item.label);
                                    } else {
                                        changed = (oldFraction != item.progress.current);
                                    }
                                } else if (item.progress == null || oldFraction == item.progress.current) {
                                    // Reached when the progress is absent or equal. The row is
                                    // unchanged if either subtopic list is null or empty or the
                                    // last subtopic states match; it is changed only when those
                                    // last states differ.
                                    ArrayList oldSubtopics = old.subtopics;
                                    ArrayList newSubtopics = item.subtopics;
                                    if (oldSubtopics == null || oldSubtopics.isEmpty() || newSubtopics == null || newSubtopics.isEmpty()
                                            || ((SubtopicItem) ListUtils.fromEnd(1, old.subtopics)).state
                                            == ((SubtopicItem) ListUtils.fromEnd(1, item.subtopics)).state) {
                                        changed = false;
                                    }
                                }
                            } else {
                                // For other course types the row is changed unless the subtopic
                                // count, both coordinates, the label (ignoring case) and any new
                                // progress all match. Example: old coords [2,5] against new [2,6]
                                // gives changed true.
                                int[] oldCoords = old.coords;
                                int[] newCoords = item.coords;
                                int oldX = oldCoords[0];
                                int newX = newCoords[0];
                                int oldY = oldCoords[1];
                                int newY = newCoords[1];
                                changed = !((old.subtopics.size() == item.subtopics.size()) && (oldX == newX) && (oldY == newY) && old.label.equalsIgnoreCase(item.label) && (item.progress == null || oldFraction == item.progress.current));
                            }
                        }
                    }
                }
                Logger.getInstance().log(LogTags.forCourse(type, ""), changed + " " + item.id);
                if (changed) {
                    // The controller is marked as generating before the row is bound or inflated.
                    adapter.generating = true;
                    DashboardItem topic = (DashboardItem) this.payload;
                    // BindArgs carries this runnable and the row's phase, position, topic and
                    // depth into the bind or inflate callback.
                    BindArgs args = new BindArgs(this, this.phase, this.index, topic, this.depth);
                    AsyncInflater builder = adapter.asyncInflater;
                    Reference container = adapter.containerRef;
                    // With no container reference, topic or inflater, nothing is bound, but the
                    // scroll restore below still runs.
                    if ((container != null) && (topic != null) && (builder != null)) {
                        // The existing child is reused only if it exists, if it is the last child
                        // when phase is 3, and, for type 1, if its tag is absent or equals "rules"
                        // or "letters" plus the language id, ignoring case (for example
                        // "rules12").
                        if (((LinearLayout) container.get()).getChildAt(index) != null
                                && (num != 3 || ((LinearLayout) container.get()).getChildCount() <= (index + 1))
                                && (type != 1 || ((LinearLayout) container.get()).getChildAt(index).getTag() == null
                                || String.valueOf(((LinearLayout) container.get()).getChildAt(index).getTag()).equalsIgnoreCase(new StringBuilder((topic.useRules) ? "rules" : "letters").append(adapter.languageId).toString()))) {
                            adapter.bindTopicCard(((LinearLayout) container.get()).getChildAt(index), num, index, topic, args);
                        } else {
                            // Otherwise any view at that position is removed and a replacement is
                            // inflated asynchronously.
                            if (((LinearLayout) container.get()).getChildAt(index) != null) {
                                ((LinearLayout) container.get()).removeViewAt(index);
                            }
                            if (type == 1) {
                                // Topic id -145 gets the callback variant built with byte 0, other
                                // type-1 topics use the five-argument constructor, and other types
                                // use the standard topic layout with byte 2.
                                if (topic.id == -145) {
                                    builder.inflate(R.layout.dashboard_topic_alphabet_layout, new TopicInflateCallback(adapter, index, topic, num, args, ((byte) 0)));
                                } else {
                                    builder.inflate(R.layout.dashboard_topic_alphabet_layout, new TopicInflateCallback(adapter, topic, index, num, args));
                                }
                            } else {
                                builder.inflate(R.layout.dashboard_topic_layout, new TopicInflateCallback(adapter, index, topic, num, args, ((byte) 2)));
                            }
                        }
                    }
                    // Only phase 1 restores the saved scroll offset, and only when that offset is
                    // positive.
                    if (num == 1) {
                        int savedScrollY = adapter.savedScrollY;
                        if (savedScrollY > 0) {
                            if (AppUtils.hasChallengeAlphabet((Context) reference.get())) {
                                Context context = (Context) reference.get();
                                // The restore is abandoned when the challenge alphabet applies,
                                // its remaining time is 0 and the challenge dialog should show.
                                if (AppUtils.hasChallengeAlphabet(context) && ChallengeWords.getRemainingMillis(context) == 0L && AppPreferences.shouldShowChallengeDialog(context, 1)) {
                                    return;
                                }
                            }
                            ValueAnimator animator = ValueAnimator.ofInt(((NestedScrollView) adapter.scrollViewRef.get()).getScrollY(), savedScrollY);
                            // A zero duration makes the scroll jump straight to savedScrollY; the
                            // updates go to an AnimatorUpdater built with mode 1.
                            animator.setDuration(0L);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.addUpdateListener(new AnimatorUpdater(adapter, ((byte) 1)));
                            animator.start();
                        }
                    }
                } else {
                    // An unchanged row is not rebound, and the controller continues at depth + 1.
                    adapter.continueGeneration(part + 1);
                }
                return;
            }

            default: {
                LinearLayout transition = (LinearLayout) obj;
                int kind = this.index;
                Drawable[] drawable = new Drawable[2];
                drawable[0] = ((Context) this.payload).getDrawable(kind);
                drawable[1] = ((Context) this.payload).getDrawable(this.phase);
                TransitionDrawable layerDrawable = new TransitionDrawable(drawable);
                transition.setBackground(layerDrawable);
                // startTransition(0) shows the second drawable at once, then reverseTransition
                // fades back to the first over depth milliseconds, so the background ends on the
                // index drawable.
                layerDrawable.startTransition(0);
                layerDrawable.reverseTransition(part);
                return;
            }
            }
    }
}
