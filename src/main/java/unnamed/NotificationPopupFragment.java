/*
 * Popup fragment that lists the current user's notifications and can be closed. onCreateView
 * inflates the popup, sets its layout direction and keeps a weak reference to the activity.
 * onViewCreated reads the user's notification rows from the notifications database, turns each
 * shown row into a NotificationItem with stored or default text, and binds the items to the
 * recycler, falling back to one default item. onResume shows a reward dialog once when
 * pendingNotificationType is 7, 8 or 9. closePopup sets the back animations and hands the popup
 * container's fragment to a BackStackRecord. onDestroy drops the references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NotificationPopupFragment extends HostFragment {

    /**
     * Weak so the fragment does not keep a finished activity alive. It is set only when an
     * activity is attached at view creation, and the notification list reads its context through
     * it.
     */
    public WeakReference activityRef;
    public RecyclerView recyclerView;
    /**
     * The clear-button visibility check also reads the adapter's item count, and onDestroy clears
     * the field.
     */
    public MultiTypeAdapter2 adapter;
    /**
     * -1 means no pending type. onResume reads the value once and resets it, so a value set before
     * one resume shows its dialog at most once.
     */
    public int pendingNotificationType = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_popup_menu_layout, container, false);

        // The direction comes from AppUtils.isSpecialCourse for the stored native language code:
        // true gives right-to-left and false gives left-to-right, whatever the device locale is.
        if (AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // With no attached activity, the reference keeps its earlier value, which may be null.
        if (getActivity() != null) {
            activityRef = new WeakReference(getActivity());
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        getActivity();
        // The references are cleared so the destroyed fragment holds neither the activity, the
        // recycler nor the adapter.
        activityRef = null;
        recyclerView = null;
        adapter = null;
        // The analytics event is sent through the default EventBus before the superclass teardown
        // runs.
        Analytics.track(25, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The check is taken before the field is reset, so the reward dialog belongs to this
        // resume only.
        boolean isRewardNotification = (pendingNotificationType == 7 || pendingNotificationType == 8 || pendingNotificationType == 9);
        pendingNotificationType = -1;

        // The dialog also needs activityRef, which exists only if onCreateView ran while an
        // activity was attached.
        if (isRewardNotification && activityRef != null) {
            ProfileImageCleaner rewardDialog = new ProfileImageCleaner(getActivity());
            Activity activity = rewardDialog.activity;
            // A finishing activity gets no dialog.
            if (!activity.isFinishing()) {
                rewardDialog.inflate(R.layout.dialog_notification_reward, activity, 0);
                LinearLayout okBtn = rewardDialog.dialogView.findViewById(R.id.ok_btn);

                // Releasing the OK button runs a TaggedDispatcher2 tagged 1 over the dialog.
                new PressFeedbackListener(okBtn, true).setReleaseHandler(new TaggedDispatcher2(rewardDialog, (byte) 1));

                rewardDialog.showDialog();
            }
        }

        // A DeferredActionRunnable tagged 3 is registered on every resume, whether or not a reward
        // dialog was shown.
        FragmentHelper.registerCallback(this, new DeferredActionRunnable(this, (byte) 3));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View v = view.findViewById(R.id.clearBtn);
        // The list, the adapter and the clear button are set up only when the layout contains
        // clearBtn; otherwise only the back button is wired.
        if (v != null) {
            recyclerView = (RecyclerView) view.findViewById(R.id.notif_recycler_view);
            RecyclerView recycler = recyclerView;
            Context context = (Context) activityRef.get();
            // The layout manager and the adapter both use the activity taken from activityRef.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recycler.setLayoutManager(layoutManager);
            Context adapterContext = (Context) activityRef.get();
            // The list starts empty. Each failed step below replaces it with null, and both empty
            // and null end up as the single default item.
            ArrayList<NotificationItem> notifications = new ArrayList();
            Reference ref = activityRef;
            if (ref != null) {
                Context ctx = (Context) ref.get();
                if (ctx != null) {
                    int courseCode = AppUtils.getCurrentCourseCode(ctx);
                    NotificationsDatabase database = DatabaseManager.getNotificationsDatabase(ctx);
                    // Rows are read only when the database exists and a current user is present;
                    // otherwise the list becomes null.
                    if (database != null && NotificationUtils.getCurrentUser(ctx) != null) {
                        notifications = new ArrayList();
                        // The query is keyed by the current user's key, and its rows are walked
                        // from the first row until the cursor is past the last one.
                        Cursor cursor = database.queryNotifications(NotificationUtils.getCurrentUserKey(ctx));
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                while (!cursor.isAfterLast()) {
                                    // Columns are looked up by name for each row. The time column
                                    // is read, but its value is not used.
                                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                                    int language = cursor.getInt(cursor.getColumnIndex("language"));
                                    int app = cursor.getInt(cursor.getColumnIndex("app"));
                                    String title = cursor.getString(cursor.getColumnIndex("title"));
                                    String message = cursor.getString(cursor.getColumnIndex("message"));
                                    cursor.getLong(cursor.getColumnIndex("time"));
                                    // NotificationUtils.shouldShow decides for each row from its
                                    // id, the current course code and the whenShow value. Rows it
                                    // rejects are skipped without building an item.
                                    if (NotificationUtils.shouldShow(ctx, id, courseCode, cursor.getInt(cursor.getColumnIndex("whenShow")))) {
                                        String[] labels = NotificationUtils.getActionLabels(ctx, id);
                                        // Stored text wins when either the title or the message is
                                        // non-empty. For example, an empty title with a non-empty
                                        // message still takes this branch, and the empty title is
                                        // kept.
                                        if (title != null && !title.isEmpty() || message != null && !message.isEmpty()) {
                                            String[] storedLabels = NotificationUtils.getActionLabels(ctx, id);
                                            String[] links = NotificationUtils.getActionLinks(ctx, id);
                                            boolean dismissible;
                                            // Ids in this list are marked not dismissible, and
                                            // every other id is dismissible: id 3 gives false,
                                            // while id 10 or 25 gives true. The same list is
                                            // repeated for items built from default text.
                                            switch (id) {
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                case 11:
                                                case 12:
                                                case 13:
                                                case 14:
                                                case 24:
                                                case 26:
                                                case 27:
                                                case 28:
                                                case 30:
                                                case 31:
                                                case 32:
                                                case 33:
                                                case 34:
                                                case 36:
                                                case 37:
                                                case 38:
                                                case 39:
                                                case 40:
                                                case 41:
                                                case 42:
                                                case 43:
                                                case 44:
                                                case 46:
                                                case 48:
                                                case 49:
                                                case 50:
                                                case 51:
                                                    dismissible = false;
                                                    break;
                                                default:
                                                    dismissible = true;
                                                    break;
                                            }
                                            // Items built from stored text carry no question and
                                            // no additional data.
                                            notifications.add(new NotificationItem(id, language, app, title, message, null, storedLabels, links, dismissible, null));
                                        } else {
                                            // Only rows with neither title nor message text use
                                            // the default texts and the additionalData column.
                                            String additionalData = cursor.getString(cursor.getColumnIndex("additionalData"));
                                            String defaultTitle = NotificationUtils.getTitle(ctx, id);
                                            String defaultMessage;
                                            // Ids 12, 13 and 54, and ids 3 to 9, take fixed string
                                            // resources. Any other id takes a localized string
                                            // looked up from the "message_" prefix and the id.
                                            if (id == 12) {
                                                defaultMessage = ctx.getString(R.string.d_s_t_m);
                                            } else if (id == 13) {
                                                defaultMessage = ctx.getString(R.string.d_f_t_m);
                                            } else if (id == 54) {
                                                defaultMessage = ctx.getString(R.string.a_n_e_t11);
                                            } else {
                                                switch (id) {
                                                    case 3:
                                                        defaultMessage = ctx.getResources().getString(R.string.notification_just_to_speak_message);
                                                        break;
                                                    case 4:
                                                        defaultMessage = ctx.getResources().getString(R.string.notification_stress_marks_message);
                                                        break;
                                                    case 5:
                                                        defaultMessage = ctx.getString(R.string.dialog_transfer_start_message);
                                                        break;
                                                    case 6:
                                                        defaultMessage = ctx.getString(R.string.dialog_transfer_end_message);
                                                        break;
                                                    case 7:
                                                        defaultMessage = ctx.getString(R.string.n_fb_lk_ms);
                                                        break;
                                                    case 8:
                                                        defaultMessage = ctx.getString(R.string.n_fb_sh_ms);
                                                        break;
                                                    case 9:
                                                        defaultMessage = ctx.getString(R.string.n_in_fl_ms);
                                                        break;
                                                    default:
                                                        defaultMessage = NotificationUtils.getLocalizedString(ctx, "message_", id, "");
                                                        break;
                                                }
                                            }
                                            // A row whose default title or default message comes
                                            // back null is dropped.
                                            if (defaultTitle != null && defaultMessage != null) {
                                                String question;
                                                // Only ids 3 and 4 get a follow-up question text;
                                                // every other id passes null.
                                                if (id == 3) {
                                                    question = ctx.getResources().getString(R.string.notification_just_to_speak_message_question);
                                                } else if (id == 4) {
                                                    question = ctx.getResources().getString(R.string.notification_stress_marks_message_question);
                                                } else {
                                                    question = null;
                                                }
                                                String[] links = NotificationUtils.getActionLinks(ctx, id);
                                                boolean dismissible;
                                                switch (id) {
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                    case 4:
                                                    case 5:
                                                    case 6:
                                                    case 7:
                                                    case 8:
                                                    case 9:
                                                    case 11:
                                                    case 12:
                                                    case 13:
                                                    case 14:
                                                    case 24:
                                                    case 26:
                                                    case 27:
                                                    case 28:
                                                    case 30:
                                                    case 31:
                                                    case 32:
                                                    case 33:
                                                    case 34:
                                                    case 36:
                                                    case 37:
                                                    case 38:
                                                    case 39:
                                                    case 40:
                                                    case 41:
                                                    case 42:
                                                    case 43:
                                                    case 44:
                                                    case 46:
                                                    case 48:
                                                    case 49:
                                                    case 50:
                                                    case 51:
                                                        dismissible = false;
                                                        break;
                                                    default:
                                                        dismissible = true;
                                                        break;
                                                }
                                                // Additional data that is null or empty is passed to
                                                // the item as null.
                                                String extra = additionalData != null && !additionalData.isEmpty() ? additionalData : null;
                                                // Items built from default text use the labels that
                                                // were fetched before the branch.
                                                notifications.add(new NotificationItem(id, language, app, defaultTitle, defaultMessage, question, labels, links, dismissible, extra));
                                            }
                                        }
                                    }
                                    // The cursor advances after every row, whether the row was
                                    // shown or skipped.
                                    cursor.moveToNext();
                                }
                            }
                            // The cursor is closed once all rows have been walked, including when
                            // it had no rows.
                            cursor.close();
                        } else {
                            // A null cursor, a missing database or user, or a lost activity
                            // context all leave the list null.
                            notifications = null;
                        }
                    } else {
                        notifications = null;
                    }
                } else {
                    notifications = null;
                }
            }
            // Null and empty results both become a one-item list holding NotificationItem(1, 0),
            // so the recycler always has at least one item. A user with no shown notifications
            // sees only that item.
            if (notifications == null || notifications.isEmpty()) {
                notifications = new ArrayList();
                notifications.add(new NotificationItem(1, 0));
            }
            // The adapter receives the list object itself, together with the byte 11.
            adapter = new MultiTypeAdapter2(adapterContext, notifications, (byte) 11);
            recycler.setAdapter(adapter);
            recycler.setHasFixedSize(true);
            recycler.addItemDecoration(new AnimatingGapDecoration());
            // The adapter's host is set to an OfferHandler tagged 7 that holds this fragment and
            // the clear button.
            adapter.host = new OfferHandler(this, v, (byte) 7);
            // The clear button shows only when the adapter has at least two items. A size of 1,
            // whether a single real notification or the default item, gives GONE, while a size of
            // 3 gives VISIBLE.
            v.setVisibility(((ArrayList) adapter.items).size() < 2 ? View.GONE : View.VISIBLE);

            // Releasing the clear button runs a TaggedHolder tagged 7 over this fragment and the
            // button.
            new PressFeedbackListener(v, true).setReleaseHandler(new TaggedHolder(this, v, (byte) 7));
        }

        ((LinearLayout) view.findViewById(R.id.buttonBack)).setOnClickListener(new ExpandOpenListener(this, (byte) 1));
    }

    public final void closePopup(boolean fromButton) {
        // Only closes triggered from the button send the analytics event.
        if (fromButton) {
            Analytics.track(7, EventBus.getDefault());
        }

        // Any exception thrown while building or running the transaction is swallowed, so a failed
        // close leaves the popup where it is.
        try {
            FragmentHost fm = getParentFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            int enterAnimation = AppUtils.getBackAnimation(getContext());
            int exitAnimation = AppUtils.getCloseAnimation(getContext());
            // The back and close animations from AppUtils are passed to the transaction's k,
            // together with two zeros.
            transaction.k(enterAnimation, exitAnimation, 0, 0);

            HostFragment dashboardMenu = fm.C(R.id.popup_menu_container);
            // The container's fragment is handed to the transaction, and e(true) is called, only
            // when fm.D finds an entry for the dashboard_notification_fragment tag and fm.C finds
            // one for the popup container. Otherwise nothing further happens.
            if (fm.D("dashboard_notification_fragment") != null && dashboardMenu != null) {
                transaction.i(dashboardMenu);
                transaction.e(true);
            }
        } catch (Exception ignored) {}
    }
}
