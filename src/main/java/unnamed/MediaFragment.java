/*
 * Base fragment offering shared tools for media screens: it builds a JSON record of one word or
 * sentence in three languages, sends that record with a report after fetching a Firebase ID token,
 * draws a four-step answer-status progress row, and removes a Lottie view from its container. It
 * also downloads the per-language databases one language at a time. The downloader field holds the
 * progress dialog while a download runs. A second download is refused while that field is set.
 * Clearing it in onDestroyView makes any later ensureDatabases step return without doing anything.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MediaFragment - Abstract class of media fragments
 */

public abstract class MediaFragment extends AppFragment {
    /**
     * Returns the InfoS1 column of the parent row of MediaID, limited to the current course
     * language. It reads only the first row and returns an empty string when the cursor is null or
     * has no rows. Both IDs are integers written straight into the SQL text.
     */
    public static String getParentMediaInfo(final Context myContext, int MediaID) {
        Cursor cr = MediaDatabase.getInstance(myContext).query("Select InfoS1 from Media where LanguageID = " + AppUtils.getCurrentCourseCode(myContext) + " and MediaID in(Select ParentMediaID from Media where MediaID = " + MediaID + ")");
        String data = "";
        if (cr != null) {
            if (cr.getCount() > 0) {
                cr.moveToFirst();
                data = cr.getString(0);
            }
            cr.close();
        }

        return data;
    }

    /**
     * Set by downloadDatabases for the length of a download. While it is non-null, a new
     * downloadDatabases call does nothing, and ensureDatabases stops as soon as it is null.
     */
    public ApiAdapter downloader;
    /**
     * When the device is offline, requestIdToken disables this holder's primary view.
     */
    public TaggedHolder dialogHolder;

    @Override
    public void onDestroyView() {
        // Dismissing and nulling here also halts the recursive ensureDatabases chain, because that
        // method returns early when downloader is null.
        if (downloader != null) {
            downloader.dismissDialog();
            downloader = null;
        }

        super.onDestroyView();
    }

    //region Record - Json Builder
    public final JSONObject buildExerciseJson(int lesson, int dbId, int cLang, int nLang, boolean dontAddNotes) {
        try {
            String pos;
            String trn, translit;
            WordPhraseDescription item;

            pos = (lesson == 2 ? "word" : "sentence");

            LessonLoadTask loader = new LessonLoadTask(16, getContext(), 16);
            WordPhraseDescription eng = loader.loadCardDetails(lesson, dbId, true);

            trn = eng.wordPhoneme;

            JSONObject engLanglm206 = new JSONObject();
            engLanglm206.put(pos, AppUtils.getFullTitle(eng));
            // For words, part of speech, gender and number are added only when their IDs are
            // non-zero. This first record takes the *TrlNative texts, while the other two take the
            // plain *Trl texts.
            if (lesson == 2) {
                if (eng.learnPosId != 0) {
                    engLanglm206.put("pos", eng.learnPosTrlNative);
                }

                if (eng.learnGenderId != 0) {
                    engLanglm206.put("gender", eng.learnGenderTrlNative);
                }

                if (eng.learnNumbId != 0) {
                    engLanglm206.put("number", eng.learnNumbTrlNative);
                }

                if(trn != null){
                    engLanglm206.put("transcription", trn);
                }

            } else {
                // For sentences, a formalInformalState of 0 gives "formal" and any other value
                // gives "informal". The transcription is added only when notes are allowed.
                engLanglm206.put("formal_informal", (eng.formalInformalState == 0 ? "formal" : "informal"));
                if (!dontAddNotes && trn != null) {
                    engLanglm206.put("transcription", trn);
                }

            }

            loader = new LessonLoadTask(cLang, getContext(), 16);
            WordPhraseDescription course = loader.loadCardDetails(lesson, dbId, true);
            trn = course.wordPhoneme;
            translit = course.transliteration;
            // Unlike the first record, the course and native records carry a language_id.
            JSONObject courseLang = new JSONObject();
            courseLang.put("language_id", cLang);
            courseLang.put(pos, AppUtils.getFullTitle(course));
            if (lesson == 2) {
                if (course.learnPosId != 0) {
                    courseLang.put("pos", course.learnPosTrl);
                }
                if (course.learnGenderId != 0) {
                    courseLang.put("gender", course.learnGenderTrl);
                }
                if (course.learnNumbId != 0) {
                    courseLang.put("number", course.learnNumbTrl);
                }

                if (trn != null) {
                    courseLang.put("transcription", trn);
                }

                // Transliteration is skipped when it is null or empty, but transcription is added
                // even when it is empty.
                if (translit != null && !translit.isEmpty()) {
                    courseLang.put("transliteration", translit);
                }
            }
            else if (!dontAddNotes) {
                if (trn != null) {
                    courseLang.put("transcription", trn);
                }

                if (translit != null && !translit.isEmpty()) {
                    courseLang.put("transliteration", translit);
                }
            }

            loader = new LessonLoadTask(nLang, getContext(), 16);
            WordPhraseDescription nat = loader.loadCardDetails(lesson, dbId, true);
            trn = nat.wordPhoneme;
            translit = nat.transliteration;
            JSONObject nativeLang = new JSONObject();
            nativeLang.put("language_id", nLang);
            nativeLang.put(pos, AppUtils.getFullTitle(nat));
            if (lesson == 2) {
                if (nat.learnPosId != 0) {
                    nativeLang.put("pos", nat.learnPosTrl);
                }
                if (nat.learnGenderId != 0) {
                    nativeLang.put("gender", nat.learnGenderTrl);
                }
                if (nat.learnNumbId != 0) {
                    nativeLang.put("number", nat.learnNumbTrl);
                }
                if (trn != null) {
                    nativeLang.put("transcription", trn);
                }

                if (translit != null && !translit.isEmpty()) {
                    nativeLang.put("transliteration", translit);
                }
            }
            else if (!dontAddNotes) {
                if (trn != null) {
                    nativeLang.put("transcription", trn);
                }

                if (translit != null && !translit.isEmpty()) {
                    nativeLang.put("transliteration", translit);
                }
            }

            WordPhraseDescription[] items = {eng, course, nat};

            // Every language must have a non-blank text
            for (WordPhraseDescription item1 : items) {
                item = item1;
                if (item.learnWord != null && !item.learnWord.trim().isEmpty()) { }
                else {
                    return null;
                }
            }

            JSONObject json = new JSONObject();
            // Example: lesson 2 and dbId 5 give
            // {"project":"words","db_id":5,"english":{...},"course":{...},"native":{...}}.
            json.put("project", lesson == 2 ? "words" : "sentences");
            json.put("db_id", dbId);
            json.put("english", engLanglm206);
            json.put("course", courseLang);
            json.put("native", nativeLang);

            json.toString();
            return json;
        } catch (JSONException ignore) { }
        return null;
    }
    //endregion

    // region UI - Status
    public final void updateStatusIcons(View status, String answerStatus) {
        if (getContext() == null) {
            return;
        }

        ImageView status1Img = status.findViewById(R.id.status1Img);
        ImageView status1LineImg = status.findViewById(R.id.status1LineImg);
        ImageView status2Img = status.findViewById(R.id.status2Img);
        ImageView status2LineImg = status.findViewById(R.id.status2LineImg);
        ImageView status3Img = status.findViewById(R.id.status3Img);
        ImageView status3LineImg = status.findViewById(R.id.status3LineImg);
        ImageView status4Img = status.findViewById(R.id.status4Img);

        // In a special course the lines are turned by 180 degrees, so they point the other way.
        if (AppUtils.isCurrentCourseSpecial(getContext())) {
            status1LineImg.setRotation(180);
            status2LineImg.setRotation(180);
            status3LineImg.setRotation(180);
        }

        // The fourth icon and third line appear only for COMPLETED, and this check ignores case.
        // The dotStep checks below are case-sensitive, so "completed" shows the icon but leaves
        // dotStep at -1.
        if (answerStatus.equalsIgnoreCase("COMPLETED")) {
            status4Img.setVisibility(View.VISIBLE);
            status3LineImg.setVisibility(View.VISIBLE);
        } else {
            status4Img.setVisibility(View.GONE);
            status3LineImg.setVisibility(View.GONE);
        }

        // An unknown status keeps -1, which no switch case matches, so the alphas are left as they
        // were.
        int dotStep = -1;
        if (answerStatus.equals("SUBMITTED")) {
            dotStep = 0;
        } else if (answerStatus.equals("IN_PROGRESS")) {
            dotStep = 1;
        } else if (answerStatus.equals("GPT_REJECTED")) {
            dotStep = 2;
        } else if (answerStatus.equals("RECEIVED")) {
            dotStep = 3;
        } else if (answerStatus.equals("REJECTED")) {
            dotStep = 4;
        } else if (answerStatus.equals("COMPLETED")) {
            dotStep = 5;
        } else if (answerStatus.equals("APPROVED")) {
            dotStep = 6;
        }

        float activeAplha = 1f;
        float disableAlpha = 0.3f;

        // Trace: "IN_PROGRESS" gives 1, which sets the first two icons and first two lines fully
        // opaque and leaves the rest at 0.3.
        switch (dotStep) {
            case 0: //submitted
                status1Img.setAlpha(activeAplha);
                status2Img.setAlpha(disableAlpha);
                status3Img.setAlpha(disableAlpha);
                status4Img.setAlpha(disableAlpha);
                status1LineImg.setAlpha(activeAplha);
                status2LineImg.setAlpha(disableAlpha);
                status3LineImg.setAlpha(disableAlpha);
                break;
            case 1: //In Progress
            case 3: //Received
                status1Img.setAlpha(activeAplha);
                status2Img.setAlpha(activeAplha);
                status3Img.setAlpha(disableAlpha);
                status4Img.setAlpha(disableAlpha);
                status1LineImg.setAlpha(activeAplha);
                status2LineImg.setAlpha(activeAplha);
                status3LineImg.setAlpha(disableAlpha);
                break;
            case 2: //GPT Rejected
            case 4: //Rejected
            // Approved lights three of the four steps. Only case 5 (COMPLETED) lights all four.
            case 6: //Approved
                status1Img.setAlpha(activeAplha);
                status2Img.setAlpha(activeAplha);
                status3Img.setAlpha(activeAplha);
                status4Img.setAlpha(disableAlpha);
                status1LineImg.setAlpha(activeAplha);
                status2LineImg.setAlpha(activeAplha);
                status3LineImg.setAlpha(activeAplha);
                break;
            case 5: //Completed
                status1Img.setAlpha(activeAplha);
                status2Img.setAlpha(activeAplha);
                status3Img.setAlpha(activeAplha);
                status4Img.setAlpha(activeAplha);
                status1LineImg.setAlpha(activeAplha);
                status2LineImg.setAlpha(activeAplha);
                status3LineImg.setAlpha(activeAplha);
                break;
        }
    }
    // endregion

    // region Remove animation
    public final void removeAnimation(ViewGroup container, final LottieAnimationView lottieAnimationView){
        // Removes the animation only when it is a direct child of the container, found by
        // identity. The loop stops at the first match.
        if (getContext() == null || container == null || lottieAnimationView == null || container.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            if ((container.getChildAt(i)) == lottieAnimationView) {
                container.removeView(lottieAnimationView);
                break;
            }
        }
    }
    //endregion

    // A report on a word or sentence (appId 2 words, else sentences; dbId the item): the item's record in English,
    // the course and the native language, with the report, goes to the report server with the user's token.
    public final void sendReport(Context context, int appId, int dbId, boolean dontAddNotes, JSONObject report) {
        JSONObject json = buildExerciseJson(appId, dbId, AppUtils.getCurrentCourseCode(context), AppUtils.getNativeLanguageCode(context), dontAddNotes);
        // When the record cannot be built, the report is dropped without any message.
        if (json == null) {
            return;
        }
        try {
            json.put("report", report);
        } catch (JSONException e) {
            return;
        }
        // The whole record, report included, is passed as the payload string that
        // TokenCompleteListener receives.
        requestIdToken(context, json.toString());
    }

    //region Authentication Token
    public final void requestIdToken(Context mContext, final String cardType) {
        if (mContext != null) {
            // A network type of 0 is treated as having no connection.
            if (AppUtils.getNetworkType(mContext) == 0) {
                if (dialogHolder != null && (Toggleable) dialogHolder.primary != null) {
                    ((Toggleable) dialogHolder.primary).setEnabled(false);
                }

                ErrorDialog dialog = new ErrorDialog();
                dialog.show(mContext, getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
                return;
            }
            final ApiAdapter progressDialog = new ApiAdapter((byte) 14);
            progressDialog.postShow(mContext);

            try {
                final CurrentUser user = FirebaseAuth.getInstance().d();
                if (user != null) {
                    // Because of the weak reference, the pending token callback does not keep the
                    // context reachable.
                    final WeakReference<Context> weakReference = new WeakReference<>(mContext);
                    user.getIdToken().addOnCompleteListener(new TokenCompleteListener(this, weakReference, progressDialog, cardType));
                } else {
                    progressDialog.dismissDialog();
                }
            } catch (Exception ignore) {
            }
        }
    }

    // endregion

    //region Resources Download
    public final void ensureDatabases(final Context context, final int sect, final int[] languages, final int i, final DownloadCallback callback) {
        if (downloader == null) {
            return;
        }

        if (i == languages.length) {
            callback.onFinished(true);
            return;
        }
        String name = ResourceTable.getTypeName(sect);
        final File dbFile = context.getDatabasePath(name + "_" + languages[i] + ".db");
        // A file counts as present only if it is a regular file with a length above zero, so an
        // empty file is downloaded again.
        if (dbFile.isFile() && dbFile.length() > 0) {
            ensureDatabases(context, sect, languages, i + 1, callback);
        } else {
            ResourceTable resourceTable = ResourceTable.getInstance(context, false);
            resourceTable.downloadDatabase(sect, languages[i], new DatabaseDownloadListener(this, dbFile, context, sect, languages, i, callback));
        }
    }

    public final void downloadDatabases(final Context context, int sect, int resourceId, boolean isDb, JSONObject callback) {
        // Does nothing when the fragment is detached or a download is already running.
        if (context == null || !isAdded())
            return;
        if (downloader == null) {
            if (AppUtils.getNetworkType(context) == 0) {
                ErrorDialog dialog = new ErrorDialog();
                dialog.show(context, getString(R.string.internet_connection_title), getString(R.string.internet_connection_message));
                return;
            }

            // The order is fixed: code 16, then the course, then the native language. Indices 1
            // and 2 are passed on to DownloadCallback.
            int[] languages = new int[]{16, AppUtils.getCurrentCourseCode(context), PrefsHelper.getNativeLanguageCode(context)};
            ApiAdapter d = new ApiAdapter((byte) 14);
            // Assigned before ensureDatabases runs, because that method returns at once while
            // downloader is null.
            downloader = d;
            d.postShow(context);

            ensureDatabases(context, sect, languages, 0, new DownloadCallback(this, d, sect, resourceId, isDb, languages[1], languages[2], callback, context));
        }
    }
    //endregion
}
