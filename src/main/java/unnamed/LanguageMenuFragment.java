/*
 * Shows a list of the native languages the app supports and marks the current one. The list comes
 * from a course-database query and is bound to a RecyclerView through an OptionsAdapter and an
 * AnimationCallback2 listener. The language code in force when the screen opened is kept across
 * recreation, along with a changed flag. When the view is destroyed with that flag set,
 * statistics, ads, tutorials, ratings and notifications are refreshed for the new language.
 * restartApp finishes the hosting activity and relaunches the splash screen under the applied
 * locale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class LanguageMenuFragment extends MoreMenuFragment {

    public boolean hasInitialized = false;
    public boolean hasSelection = false;
    public boolean hasRestored = false;

    /**
     * Language ID of the first selected row found in onViewCreated; it stays 0 when no row is
     * selected.
     */
    public int selectedLanguageId = 0;
    /**
     * Native language code read when the screen first opens, or restored from saved state after
     * recreation, so it still refers to the language in force before any change; onDestroyView
     * passes it to AppUtils.isSpecialCourse.
     */
    public int languageOnEnter    = 0;
    /**
     * Saved and restored with the instance state; when it is true at onDestroyView, the
     * post-change refresh runs.
     */
    public boolean languageChanged   = false;

    /**
     * StoreItemModel rows built by loadLanguages; the adapter is given this same list.
     */
    public ArrayList languages;

    // The chosen language's download (MultiTypeHolder kind 8): a language whose content is not on the device is
    // downloaded before it is used. courseKey is the downloader's premium flag; the progress state is kept here.
    public boolean courseKey;
    public boolean loading;
    public boolean failed;
    public boolean waiting;
    /**
     * Starts at 8, which is View.GONE; startDownload sets it to 0, which is View.VISIBLE.
     */
    public int progressVisibility = 8;

    public final void setProgressVisibility(int visibility) {
        progressVisibility = visibility;
    }

    /**
     * Clears any earlier failed or waiting state so a retry begins in a plain loading state with
     * the progress indicator shown.
     */
    public final void startDownload() {
        loading = true;
        failed = false;
        waiting = false;
        setProgressVisibility(0);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater , @Nullable final ViewGroup container , @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.more_menu_parent_layout , container , false);
    }

    @Override
    public final void onViewCreated(@NonNull final View view , @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);
        this.toolbarView = view;
        // Without a context the list is not built at all, but the analytics event below is still
        // logged.
        if (getContext() != null) {
            // After recreation, the entry language must come from the saved state; reading the
            // preference again would return the already-changed language and lose the original.
            if (savedInstanceState != null) {
                languageChanged   = savedInstanceState.getBoolean("languageChanged");
                languageOnEnter   = savedInstanceState.getInt("onEnterLanguage");
            } else {
                languageOnEnter = AppPreferences.getNativeLanguageCode(getContext());
            }
            updateMoreToolbar(8);

            languages = loadLanguages(getContext());

            final RecyclerView languageList = view.findViewById(R.id.recycle_view);
            languageList.setLayoutManager(new LinearLayoutManager(getContext()));

            final OptionsAdapter adapter =
                new OptionsAdapter(8 , getContext() , languages);
            languageList.setAdapter(adapter);

            // Only rows whose ID equals the native code are marked selected, so the loop stops at
            // the first such row, scrolls to it and records its ID.
            for (int i = 0; i < languages.size(); i++) {
                if (((StoreItemModel) languages.get(i)).selected) {
                    languageList.scrollToPosition(i);
                    selectedLanguageId = ((StoreItemModel) languages.get(i)).languageId;
                    break;
                }
            }

            // The listener receives the fragment, the adapter and the list so it can act on row
            // clicks; byte 27 picks its behaviour.
            adapter.listener =
                new AnimationCallback2(
                    this ,
                    adapter ,
                    languageList ,
                    (byte) 27);
        }

        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Analytics.logEvent("screen_name", "screen_more_select_native", mFirebaseAnalytics, FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    public final void restartApp() {
        // Leaves without restarting if the fragment is detached, or if getContext returns null.
        if (getActivity() == null) {
            return;
        }

        AppPreferences.getNativeLanguageCode(getContext());
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Applies the locale before the activity is finished so that the splash screen started
        // next is created under it; the context is assumed to be an Activity.
        LocaleUtils.applyLocale(context);
        ((Activity) context).finish();

        final Intent intent = new Intent(context , SplashActivity.class);
        // NEW_TASK together with CLEAR_TOP starts the splash screen afresh, and the RESTARTED
        // extra marks the launch as a restart.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RESTARTED" , true);
        context.startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers a new ActionTask2 on every resume.
        FragmentHelper.registerCallback(this, new ActionTask2(this, (byte) 10));
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putBoolean("languageChanged", languageChanged);
        outState.putInt("onEnterLanguage", languageOnEnter);
    }

    /**
     * Builds one row per language, ordered by ParamID1. Column 0 is the language ID, column 1 is
     * its title in the current native language, and column 2 is its title in its own language. A
     * null cursor gives an empty list.
     */
    public static ArrayList loadLanguages(final Context context) {

        final int nativeLanguageId = AppPreferences.getNativeLanguageCode(context);
        final ArrayList languages = new ArrayList();

        StoreItemModel tmpLang;
        final Cursor c = CourseDatabaseHelper.getInstance(context)
                .runQuery("Select LanguageID, x.LanguageTitle, (Select LanguageTitle from LanguageTranslations where LanguageIDFrom = LanguageDescriptors.LanguageID and LanguageIDTo = LanguageDescriptors.LanguageID) as original from LanguageDescriptors, LanguageTranslations as x where  AppID = 4 and DescriptorID = 2 and x.LanguageIDFrom == LanguageID and x.LanguageIdTo = " + nativeLanguageId + " order by ParamID1");
        if (c == null) return languages;
        if (c.getCount() > 0) {
            int img;
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // For example, ID 5 looks up the drawable "flag_5"; getIdentifier returns 0 when
                // no such drawable exists.
                final String strImg = "flag_" + c.getInt(0);
                img = context.getResources().getIdentifier(strImg, "drawable", context.getPackageName());
                tmpLang = new StoreItemModel();
                tmpLang.viewType = 8;
                tmpLang.screenType = 8;
                tmpLang.languageId = c.getInt(0);
                tmpLang.label = c.getString(1);
                tmpLang.originalTitle = c.getString(2);
                tmpLang.iconRes = img;
                tmpLang.selected = c.getInt(0) == nativeLanguageId;
                languages.add(tmpLang);
                c.moveToNext();
            }
        }
        // The cursor is closed whether or not it had rows.
        c.close();
        return languages;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The refresh chain runs only when the language actually changed.
        if (languageChanged) {
            new AppHelper(getContext()).loadVideoAds();
            AppUtils.saveCourseStatistics(getContext());
            EventBus.getDefault().post(new Event3(8));
            AppPreferences.getNativeLanguageCode(getContext());
            // Called once with the entry language and once with the current one; both results are
            // discarded.
            AppUtils.isSpecialCourse(getContext(), languageOnEnter);
            AppUtils.isSpecialCourse(getContext(), AppPreferences.getNativeLanguageCode(getContext()));
            new AppRatingHelper((byte) 16).scheduleAll(getContext());
            new TutorialHelper((byte) 29).loadTutorialsFromServer(getContext());
            new InAppNotifier((byte) 16).refresh(getContext());
        }
    }
}
