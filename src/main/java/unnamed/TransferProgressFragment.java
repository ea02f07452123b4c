/*
 * Screen that lists the user's flowers and courses whose progress can be moved to the cloud, with
 * a select-all box and a transfer button that slides in when any row is transferable.
 * onViewCreated loads course language ids, builds the adapter, adds a flowers row and one row per
 * course from OldPhrases with a derived state, then either schedules a status refresh or, with no
 * rows, fetches flower earnings remotely. As a ProgressListener it reposts transfer callbacks to
 * the UI thread through small runnables that hold this fragment. updateTransferButton keeps the
 * checkbox, the select-all row and the button in step with rows in state 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class TransferProgressFragment extends MoreMenuFragment implements ProgressListener {

    /**
     * Handed to the adapter as its items, so adapter.items and this field refer to the same list.
     */
    public final ArrayList<TransferItem> transferItems = new ArrayList<>();
    /**
     * Used as the distance for the button's slide animation.
     */
    public int dashSize = 0;
    /**
     * Course language ids for the user's native language; the adapter receives them as extra.
     */
    public ArrayList<Integer> languageIds = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public ProgressHost transferState;
    public AchievementHelper transferHelper;
    public CurrentUser accountInfo;
    public CheckBox selectAllCheckBox;
    public LinearLayout transferButton;
    public RelativeLayout allDataContainer;
    /**
     * True while the button is shown. It stops the show or hide animation from running twice.
     */
    public boolean buttonAnimated = false;
    public RecyclerView transferRecyclerView;
    public ProgressBar transferProgressBar;
    public TextView transferContentText, transferContentText2;
    public RelativeLayout progressContainer;
    public CardView coursesContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_transfer_progress_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All setup is skipped when the fragment has no context.
        if (getContext() != null) {
            updateMoreToolbar(24);

            ArrayList<Integer> courseLanguageIds = new ArrayList<>();
            // Selects app 4, descriptor 2 languages that have a translation into the native
            // language, ordered by ParamID1. Only the id column is kept.
            Cursor languagesCursor = CourseDatabaseHelper.getInstance(getContext()).runQuery("Select LanguageID, LanguageTitle from LanguageDescriptors, LanguageTranslations as x where  AppID = 4 and DescriptorID = 2 and x.LanguageIDFrom == LanguageID and x.LanguageIdTo = " + PrefsHelper.getNativeLanguageCode(getContext()) + " order by ParamID1");
            if (languagesCursor != null) {
                if (languagesCursor.getCount() > 0) {
                    languagesCursor.moveToFirst();
                    while (!languagesCursor.isAfterLast()) {
                        courseLanguageIds.add(languagesCursor.getInt(0));
                        languagesCursor.moveToNext();
                    }
                }
                // Closed even when the query returned no rows.
                languagesCursor.close();
            }
            languageIds = courseLanguageIds;

            dashSize = getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size);

            accountInfo = ((BaseActivity) getContext()).getSignedInUser();
            transferHelper = new AchievementHelper((byte) 20);
            transferState = new ProgressHost();
            // Creates the slot if the new host has none, then points it at this fragment so host
            // callbacks reach it.
            ListenerSlot callback = (ListenerSlot) transferState.callback;
            if (callback == null) {
                callback = new ListenerSlot((byte) 4);
                transferState.callback = callback;
            }
            callback.target = this;

            selectAllCheckBox = view.findViewById(R.id.checkbox);
            transferProgressBar = view.findViewById(R.id.transferProgress);
            transferContentText = view.findViewById(R.id.transferContentTxt);
            transferContentText2 = view.findViewById(R.id.transferContentTxt2);
            coursesContainer = view.findViewById(R.id.coursesContainer);
            progressContainer = view.findViewById(R.id.progressContainer);
            // awaitingApp chooses both the progress area's visibility and which message is shown.
            progressContainer.setVisibility(transferState.awaitingApp ? View.VISIBLE : View.GONE);
            allDataContainer = view.findViewById(R.id.allDataContainer);
            transferRecyclerView = view.findViewById(R.id.transferRecyclerView);
            transferRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            transferRecyclerView.setNestedScrollingEnabled(false);

            if (transferProgressBar != null) {
                transferProgressBar.setProgress(0);
                transferProgressBar.setTag("transferProgressTag");
            }

            TextView transferProgressTxt = view.findViewById(R.id.transferProgressTxt);
            if (transferProgressTxt != null) {
                transferProgressTxt.setText("0%");
                transferProgressTxt.setTag("transferProgressCountTag");
            }

            if (transferContentText != null) {
                transferContentText.setText(getResources().getString(transferState.awaitingApp ? R.string.transfer_message_in_progress : R.string.transfer_message));
            }

            if (transferContentText2 != null && transferState.awaitingApp) {
                transferContentText2.setVisibility(View.GONE);
            }

            if (allDataContainer != null) {
                new ViewClickBinder(allDataContainer, true).bind(new BackListListener(this, (byte) 26));
            }

            if (selectAllCheckBox != null) {
                selectAllCheckBox.setButtonDrawable(getContext().getDrawable(R.drawable.check_box_review_drawable));
                selectAllCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, (byte) 6));
            }

            transferButton = view.findViewById(R.id.transferBtn);
            if (transferButton != null) {
                // The button starts dimmed at 0.7 and collapsed to zero height;
                // updateTransferButton slides it open.
                transferButton.setAlpha(0.7f);
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) transferButton.getLayoutParams();
                buttonLayoutParams.height = 0;
                transferButton.setLayoutParams(buttonLayoutParams);
                new ViewClickBinder(transferButton, true).bind(new DayChangeListener(this, (byte) 25));
            }

            MultiTypeAdapter transferAdapter = new MultiTypeAdapter();
            transferAdapter.owner = getContext();
            transferAdapter.items = transferItems;
            transferAdapter.extra = languageIds;
            transferAdapter.inflater = LayoutInflater.from(getContext());
            adapter = transferAdapter;
            transferRecyclerView.setAdapter(transferAdapter);

            adapter.aux = new StateCallback(this, (byte) 27);

            SqlDatabase database = DatabaseProvider.getInstance(getContext());

            //Get flowers
            int flowerType = transferHelper.getFlowersState(getContext(), transferState.awaitingApp);

            SharedPreferences preferences = PrefsHelper.getPreferences(getContext());
            String flowerName = getResources().getString(R.string.transfer_item_flowers_name, String.valueOf(preferences != null ? preferences.getInt("flowers_transfer_count", 0) : 0));
            String flowerDescription;
            // State 3 shows the synced description with the transferred count; every other state
            // shows the generic text.
            if (flowerType == 3) {
                SharedPreferences transferredPreferences = PrefsHelper.getPreferences(getContext());
                flowerDescription = getResources().getString(R.string.transfer_item_description_sync_flowers, String.valueOf(transferredPreferences != null ? transferredPreferences.getInt("flowers_transfer_count_transferred", 0) : 0));
            } else {
                flowerDescription = getResources().getString(R.string.transfer_item_flowers_description);
            }

            SharedPreferences countPreferences = PrefsHelper.getPreferences(getContext());
            int flowersCount = countPreferences != null ? countPreferences.getInt("flowers_transfer_count", 0) : 0;
            // The flowers row starts checked only in state 1.
            TransferItem flowerItem = new TransferItem(flowerType, flowersCount, flowerName, flowerDescription, flowerType == 1);

            // In state 3 the flowers row is added first. Otherwise it is held back and placed
            // before the first course whose state is not 3, or at the end.
            if (adapter != null && flowerType == 3) {
                adapter.updateItem(flowerItem);
                flowerItem = null;
            }

            // Get Courses
            ArrayList<Integer> courseIds = new CourseManager(getContext()).getAllCourses();

            // Sorted by status, highest first, which sets the row order.
            String getCoursesString = "Select courseID, status from OldPhrases order by status desc";
            Cursor oldPhrasesCursor = database.rawQuery(getCoursesString);
            if (oldPhrasesCursor != null) {
                if (oldPhrasesCursor.getCount() > 0) {
                    String inApp = getResources().getString(R.string.transfer_item_description_not_sync);
                    String inCloud = getResources().getString(R.string.transfer_item_description_sync);

                    oldPhrasesCursor.moveToFirst();
                    while (!oldPhrasesCursor.isAfterLast()) {
                        // Courses missing from CourseManager's list are skipped.
                        if (courseIds.contains(oldPhrasesCursor.getInt(0))) {
                            int status = oldPhrasesCursor.getInt(1);
                            // While awaitingApp, status 1 or 3 is kept and anything else becomes
                            // 2. Otherwise status 1 or 2 becomes 0 (transferable) and other values
                            // are kept. For example, status 2 gives 0 when idle and 2 while
                            // awaiting the app.
                            int state = transferState.awaitingApp ? ((status == 3 || status == 1) ? status : 2) : ((status == 1 || status == 2) ? 0 : status);

                            if (state != 3 && flowerItem != null && adapter != null) {
                                adapter.updateItem(flowerItem);
                                flowerItem = null;
                            }

                            // store the course's transfer state
                            transferHelper.setCourseTransferState(oldPhrasesCursor.getInt(0), getContext(), state);

                            // The flag drawable is looked up by the name flag_ plus the id, and
                            // getIdentifier yields 0 if none exists. A raw status of 3 selects the
                            // in-cloud text; any other status selects the in-app text.
                            TransferItem courseItem = new TransferItem(oldPhrasesCursor.getInt(0), getResources().getIdentifier("flag_" + oldPhrasesCursor.getInt(0), "drawable", getContext().getPackageName()),
                                    state, getResources().getString(R.string.transfer_item_name, AppUtils.getLanguageTitleForApp(getContext(), oldPhrasesCursor.getInt(0))),
                                    (oldPhrasesCursor.getInt(1) == 3) ? inCloud : inApp, false);
                            if (adapter != null) {
                                adapter.updateItem(courseItem);
                            }
                        }
                        oldPhrasesCursor.moveToNext();
                    }

                    if (flowerItem != null && adapter != null) {
                        adapter.updateItem(flowerItem);
                    }
                }
                oldPhrasesCursor.close();
            }

            // With no rows, the course card is hidden and flowers are fetched remotely. Otherwise
            // a status refresh runs after 300 ms.
            if (adapter != null && adapter.items.size() == 0) {
                if (coursesContainer != null) {
                    coursesContainer.setVisibility(View.GONE);
                }
                loadFlowerEarnings(getContext());
            } else {
                new Handler().postDelayed(new TransferStatusUpdater(this, (byte) 1), 300L);
            }

            // Every pass through setup ends by syncing the button with the rows.
            updateTransferButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new DispatchRunnable3(this, (byte) 14));
    }

    /**
     * Does nothing unless a user is signed in. Online, it listens on the user's flowers earnings
     * node. When getNetworkType returns 0, it hides the courses and the button, and shows an error
     * dialog if no rows exist.
     */
    public void loadFlowerEarnings(Context context) {
        if (accountInfo != null) {
            if (AppUtils.getNetworkType(context) != 0) {
                DatabaseReference flowersReference = DatabaseFactory.getInstance(AppRegistry.getDefaultApp(), "https://sample-project.example").getReference("v_1");
                flowersReference.child(AppUtils.getUserUid(context, accountInfo)).child("earnings").child("v_1").child("flowers")
                        .addListener(new PresenterBinding(this, context, transferHelper.getFlowersState(context, transferState.awaitingApp), (byte) 22, false));
            } else {
                if (coursesContainer != null) {
                    coursesContainer.setVisibility(View.GONE);
                }
                hideTransferButton();
                updateTransferButton();
                if (adapter != null && adapter.items.size() == 0) {
                    ErrorDialog errorDialog = new ErrorDialog();
                    errorDialog.show(getContext(), getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
                }
            }
        }
    }

    public void hideTransferButton() {
        // Collapses the button only when it is shown; mode 0 hides it, while updateTransferButton
        // passes 1 to show it.
        if (buttonAnimated && transferButton != null) {
            if (buttonAnimated) {
                Animation animation = new TransferButtonAnimation(transferButton, dashSize, 0);
                animation.setDuration(260);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                transferButton.startAnimation(animation);
                buttonAnimated = false;
            }
        }
    }

    @Override
    public void onTransferStateChanged() {
        // Callbacks are posted to the UI thread, and dropped when the fragment has no context.
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new TransferStatusUpdater(this, (byte) 2));
        }
    }

    @Override
    public void onItemProgress(int id, int typeId) {
        // Progress and completion run the same task with only the item id; typeId and sync are not
        // passed on.
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new DelayedTask4(this, id, (byte) 10));
        }
    }

    @Override
    public void onItemTransferred(int id, int typeId, boolean sync) {
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new DelayedTask4(this, id, (byte) 10));
        }
    }

    public void finishTransfer() {
        // Marks the transfer complete, clears dash tab 3 and posts the dashboard event before the
        // UI refresh is posted.
        transferState.isComplete = true;
        PrefsHelper.clearDashTab(getActivity(), 3);
        EventDispatcher.getDefault().post(new DashboardEvent(3, 101));
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new TransferStatusUpdater(this, (byte) 0));
        }
    }

    @Override
    public void onTransferFinished(int resultCode) {
        // Both flags are cleared before finishTransfer, so the refresh sees an idle transfer.
        transferState.awaitingApp = false;
        transferState.active = false;
        finishTransfer();
    }

    /**
     * Only rows in state 0 count. With three such rows, two checked leaves the box unchecked at
     * full opacity, while none checked dims the button. With no such rows, the row container and
     * the button are hidden.
     */
    public void updateTransferButton() {
        ArrayList<TransferItem> itemsList = new ArrayList<>();
        if (adapter != null) {
            // Counts over a copy of the adapter's list rather than the list itself.
            itemsList = new ArrayList<>(adapter.items);
        }

        int all = 0, checked = 0;
        if (!itemsList.isEmpty()) {
            for (int i = 0; i < itemsList.size(); i++) {
                if (itemsList.get(i).state == 0) {
                    all++;
                    if (itemsList.get(i).checked) {
                        checked++;
                    }
                }
            }
        }

        if (selectAllCheckBox != null && allDataContainer != null) {
            if (transferButton != null) {
                if (all == 0) {
                    selectAllCheckBox.setChecked(false);
                    if (allDataContainer.getVisibility() == View.VISIBLE) {
                        allDataContainer.setVisibility(View.GONE);
                    }
                    // Exact float comparisons hold because 0.7f and 1.0f are the only alpha values
                    // this class sets.
                    if (transferButton.getAlpha() == 1.0f) {
                        transferButton.setAlpha(0.7f);
                    }
                    hideTransferButton();
                } else {
                    if (!buttonAnimated && transferButton != null) {
                        Animation animation = new TransferButtonAnimation(transferButton, dashSize, 1);
                        animation.setDuration(260);
                        animation.setInterpolator(new AccelerateDecelerateInterpolator());
                        transferButton.startAnimation(animation);
                        buttonAnimated = true;
                    }

                    if (allDataContainer.getVisibility() == View.GONE) {
                        allDataContainer.setVisibility(View.VISIBLE);
                    }

                    if (all == checked) {
                        selectAllCheckBox.setChecked(true);
                        if (transferButton.getAlpha() == 0.7f) {
                            transferButton.setAlpha(1.0f);
                        }
                    } else {
                        selectAllCheckBox.setChecked(false);
                        if (checked > 0) {
                            if (transferButton.getAlpha() == 0.7f) {
                                transferButton.setAlpha(1.0f);
                            }
                        } else {
                            if (transferButton.getAlpha() == 1.0f) {
                                transferButton.setAlpha(0.7f);
                            }
                        }
                    }
                }
            }
        }
    }

}
