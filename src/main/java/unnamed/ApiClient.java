// The app's listeners merged under their shrunk name (ApiClient), chosen by kind: the dashboard's discount offer
// details (4), a course tapped in the add-course list (5), a game card of the game chooser (11), a favourites name
// dialog's confirm (18), the hands-free lessons loaded (26). The shrinker merged Play services / Firebase Auth client members into it too (the identity
// toolkit address; an API call, which fails here: no Play services).
package unnamed;

import android.widget.EditText;
import com.norvotix.activities.MainActivity;

import android.content.Context;
import android.view.View;
import java.lang.ref.WeakReference;

import com.google.android.gms.tasks.Task;

public class ApiClient implements SuccessListener, OnOptionClickListener, ResultCallback6 {
    // The identity toolkit address of a Firebase Auth call.
    public String buildUrl(String path, String apiKey) {
        return "https://www.googleapis.com/identitytoolkit/v3/relyingparty" + path + "?key=" + apiKey;
    }
    public CourseListAdapter adapter;
    public Object appProvider;
    public Object configs;
    public Object contextRef;
    public Object controller;
    public Object headers;
    public Object listenerHolder;
    public Object services;
    public Object state;
    // A call to a Play services API: there are no Play services on this machine, so it fails.
    public Task call(int kind, Object call) {
        return com.google.android.gms.tasks.Tasks.forException(
                new com.google.android.gms.common.api.ApiException(new com.google.android.gms.common.api.Status(17, "API unavailable")));
    }
    public ChooseGamesCircleFragment chooseGamesCircleFragment;
    public View scrollView;
    public byte kind;
    public Object arg0;
    public Object owner;
    public CourseName course;
    public EditText editText;
    public StateHolder3 progressHolder;
    public WeakReference<MainActivity> activityRef;
    public MainActivity activity;
    public ResolvedValue holder;

    public ApiClient(ChooseGamesCircleFragment chooseGamesCircleFragment, View scrollView, byte kind) {
        this.chooseGamesCircleFragment = chooseGamesCircleFragment;
        this.scrollView = scrollView;
        this.kind = kind;
    }

    public ApiClient(Context arg0, byte kind) {
        this.arg0 = arg0;
        this.kind = kind;
    }

    public ApiClient(CourseListAdapter owner, CourseName course, byte kind) {
        this.owner = owner;
        this.course = course;
        this.kind = kind;
    }

    // PressFeedbackListener's release handler. Kind 5: a course tapped in the add-course list
    // (CourseListAdapter) is added, becomes the current course, and the list closes.
    @Override
    public boolean onOptionClick(View view) {
        // Kind 18: the confirm button of a favourites name dialog (DialogController.showFavoriteEdit): the trimmed
        // name goes to the callback its dialog holds (ActionDispatcher2 kind 23's target), and the dialog closes.
        if (kind == 18) {
            DialogController dialog = (DialogController) owner;
            ActionDispatcher2 relay = (ActionDispatcher2) dialog.extra;
            if (relay != null && relay.target != null) {
                ((TextInputCallback) relay.target).onTextEntered(editText.getText().toString().trim());
                dialog.close(false);
            }
            return false;
        }
        // Kind 11: a game card pressed in the game chooser; its game (the card's tag) opens.
        if (kind == 11) {
            com.norvotix.activities.baseGames.wpActivity games = (com.norvotix.activities.baseGames.wpActivity) chooseGamesCircleFragment.getActivity();
            if (games != null && view.getTag() instanceof Integer) {
                games.circleGameId = (Integer) view.getTag();
                games.startGame(games.circleGameId, 1, false);
            }
            return false;
        }
        if (kind == 5) {
            CourseListAdapter list = (CourseListAdapter) owner;
            if (list.isLoading) {
                return false;
            }
            list.isLoading = true;
            if (list.courseManager == null) {
                list.courseManager = new CourseManager(list.context);
            }
            list.courseManager.activateCourse(course.id);
            list.courseManager.switchCourse(course.id);
            // The user's course list below shows the added course (first, as the current one).
            MainCoursesFragment courses = (MainCoursesFragment) ((BaseCompatActivity) list.context).getSupportFragmentManager().findFragmentByTag("courses_main_fragment");
            if (courses != null) {
                courses.refreshAdapter();
            }
            list.context.onBackPressed();
        }
        return false;
    }

    public ApiClient(DialogController owner, EditText editText, byte kind) {
        this.owner = owner;
        this.editText = editText;
        this.kind = kind;
    }

    // The Firebase Auth client (AuthApiClient) builds on this one with nothing of its own set here.
    public ApiClient() {
    }

    public ApiClient(HandsFreeMainFragment owner, StateHolder3 progressHolder, byte kind) {
        this.owner = owner;
        this.progressHolder = progressHolder;
        this.kind = kind;
    }

    public ApiClient(MainActivity owner, WeakReference<MainActivity> activityRef, byte kind) {
        this.owner = owner;
        this.activityRef = activityRef;
        this.kind = kind;
    }

    public ApiClient(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ApiClient(OperationStatus arg0, ResolvedValue holder) {
        this.arg0 = arg0;
        this.holder = holder;
    }
    public Object context;

    // Kind 4: the dashboard's six-month discount offer after a high survey score; when its details
    // have arrived, the dashboard shows its offer cards again.
    @Override
    public void onResult(String message) {
        MainActivity dashboard = activityRef != null ? activityRef.get() : null;
        if (kind == 4 && dashboard != null && !dashboard.isFinishing()) {
            dashboard.runOnUiThread(dashboard::refreshOfferCards);
        }
    }

    // Kind 26: the hands-free lessons are loaded (HandsFreeMainFragment.startLessonLoad): the progress closes and the
    // game screen starts in hands-free mode (launch mode 111) with the loaded items.
    @Override
    public void onSuccess3(Object result) {
        if (progressHolder != null) {
            progressHolder.dismissDialog();
        }
        if (kind != 26 || !(result instanceof java.util.ArrayList) || ((java.util.ArrayList) result).isEmpty()) {
            return;
        }
        HandsFreeMainFragment fragment = (HandsFreeMainFragment) owner;
        android.app.Activity host = fragment.getActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(host, com.norvotix.activities.baseGames.wpActivity.class);
        intent.putExtra("launchMode", 111);
        // The vocabulary player of the page's app (words 201, phrases 301), which hands-free plays through the media service.
        intent.putExtra("AppID", fragment.appId);
        intent.putExtra("GameID", fragment.appId == 2 ? 201 : 301);
        intent.putExtra("ListWords", new GameItemsContainer((java.util.ArrayList) result));
        host.startActivity(intent);
    }

    @Override
    public void onFailure(Exception e) {
        if (progressHolder != null) {
            progressHolder.dismissDialog();
        }
    }

    // A Play services API's descriptor (PhenotypeApi, AppSetClient): its name, the builder of its clients and their key.
    public String apiName;
    public Object clientBuilder;
    public Object clientKey;

    public ApiClient(String apiName, Object clientBuilder, Object clientKey) {
        this.apiName = apiName;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
