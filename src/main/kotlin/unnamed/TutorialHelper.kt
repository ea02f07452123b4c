/*
 * Dispatches UI, camera, task and tutorial callbacks to one target object per instance. A kind
 * byte chooses which branch of onClick, k, onFooterButtonClicked and onHeaderIconClicked runs,
 * while the other callbacks assume one fixed target type, so calling them on an instance built for
 * another target fails at the cast. The companion object reads the tutorial JSON files under
 * filesDir/tutorials and joins the per-language file with the texts file by category and
 * subcategory key. loadTutorialsFromServer and refreshTutorialFile download those files when the
 * remote timestamp is newer or no local copy exists.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Rational
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder

import com.norvotix.activities.MainActivity
import com.norvotix.languages.R
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import zendesk.core.Zendesk

/**
 * Each constructor sets kind once. target is a public mutable field, so it can be replaced after
 * construction.
 */
class TutorialHelper : ClickHandler, TransitionListener2, PressFeedbackListener.ReleaseListener, Runnable {

    /**
     * kind selects the branch in the when-based callbacks, and any value a method does not list
     * falls to that method's else branch, if it has one.
     */
    val kind: Byte

    @JvmField
    var target: Any? = null

    constructor(o: Any?, kind: Byte) {
        this.kind = kind
        target = o
    }

    /**
     * This form leaves target null, so every callback that casts target fails until target is
     * assigned.
     */
    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * This constructor always uses kind 19 and a target built from CreationState.PENDING.
     */
    constructor(owner: pea) {
        kind = 19
        target = x9a.d(CreationState.PENDING)
    }

    private fun emptyAction() {
    }

    private fun emptyCallback() {
    }

    fun B(e: Throwable) {
    }

    fun C(result: StateEvent) {
        val cameraFragment = this.target as nh6
        // Do nothing if the fragment has been detached or destroyed
        if (cameraFragment.context != null && result.responseCode != 1) {
            // Any responseCode other than 1, such as 0 or 2, counts as a failure, and its
            // debugMessage is formatted into dialog_wrong_message.
            val dialogHandler = InfoDialog()
            dialogHandler.show(
                cameraFragment.context,
                cameraFragment.resources.getString(R.string.dialog_wrong_title),
                cameraFragment.resources.getString(
                    R.string.dialog_wrong_message,
                    result.debugMessage
                )
            )
        }
    }

    fun a() {
        val audioController = this.target as AudioController

        // The context read from reference e may be null when it reaches OnboardingUtils.E.
        // CodePairSender.q is called afterwards with 3, 101 and the default EventBus.
        OnboardingUtils.E(audioController.e.get() as Context?, true)
        CodePairSender.q(3, 101, EventBus.getDefault())
    }

    /**
     * result may be null. TaskCompletionSource.setResult throws if the task was already completed.
     */
    fun b(result: String?) {
        (this.target as TaskCompletionSource<String>).setResult(result)
    }

    /**
     * Transforms inLen bytes of inBlock in place from inOffSet, XORing each byte with the next
     * KeyStream value and passing the output byte back through crypto.c. The bytes must therefore
     * be processed in order. Returns inLen on success, or 0 on bad arguments or any exception.
     */
    fun c(
        inBlock: ByteArray?,
        inOffSet: Int,
        inLen: Int
    ): Int {
        val crypto = this.target as KeyStream

        // A negative offset or length is reported through CheckThrows.j and returns 0. A null
        // inBlock is not checked here: it throws at inBlock!! inside the try, which returns 0 when
        // inLen > 0.
        if (inOffSet < 0 || inLen < 0) {
            CheckThrows.j("one of the input parameters were null in standard decrpyt data")
            return 0
        }
        try {
            // An end past inBlock.size throws inside the try, so bytes already transformed stay
            // changed and the keystream has advanced, yet 0 is returned.
            for (i in inOffSet until inOffSet + inLen) {
                val t: Byte =
                    (((inBlock!![i].toInt() and 0xFF) xor crypto.a()) and 0xFF).toByte()
                crypto.c(t)
                inBlock[i] = t
            }
            return inLen
        } catch (e: Exception) {
            CaughtExceptionLogger.v(e)
            return 0
        }
    }

    fun d(itemId: Int, show: Boolean) {
        // Only show == true does anything. ItemPresenter.g then gets the fragment context, itemId
        // and a kind-15 ItemShownCallback built on this instance.
        if (show) {
            val ex = ItemPresenter()
            ex.g(
                (this.target as TutorialTargetFragment).context,
                itemId,
                ItemShownCallback(this, itemId, 15.toByte())
            )
        }
    }

    fun e(surfaceRequest: SurfaceRequest) {
        // When g3a.b() is false, the request is handed to the main executor through SurfaceRequestTask and not
        // set up here.
        if (g3a.b()) {
            hpa.c(3, "PreviewView")

            val previewView = this.target as PreviewView

            val camera = surfaceRequest.d

            // previewView.B and the metering factory's rect both come from camera.r(), so they
            // describe the same camera info.
            previewView.B = camera.r()

            val previewViewMeteringPointFactory = previewView.A
            val rect: Rect = camera.r().v()
            val rational = Rational(rect.width(), rect.height())
            // The rect is assigned while holding the factory's monitor, so code that synchronizes
            // on the factory sees a consistent rect.
            synchronized(previewViewMeteringPointFactory) {
                previewViewMeteringPointFactory.b = rect
            }
            // The kind-18 PreviewSurfaceCallback is registered on the main executor before the
            // preview implementation is chosen.
            surfaceRequest.b(previewView.context.mainExecutor, PreviewSurfaceCallback(this, camera, surfaceRequest, 18.toByte()))
            // An existing SurfaceViewImplementation is kept only while PreviewView.b returns false. Otherwise a new
            // TextureViewImplementation (when true) or SurfaceViewImplementation replaces the current implementation.
            if (previewView.b !is SurfaceViewImplementation || PreviewView.b(surfaceRequest, previewView.a)) {
                // This repeats the PreviewView.b call from the condition to choose between texture
                // and surface view.
                val useTextureView = PreviewView.b(surfaceRequest, previewView.a)
                val transformation = previewView.d
                previewView.b = if (useTextureView) {
                    // A new TextureViewImplementation gets i = false and a fresh empty
                    // AtomicReference in k right after construction.
                    TextureViewImplementation(previewView, transformation).apply {
                        i = false
                        k = AtomicReference()
                    }
                } else {
                    SurfaceViewImplementation(previewView, transformation)
                }
            }

            // A new observer is built for each request. It replaces any earlier one held in
            // previewView.g and is registered on camera.b() with the main executor.
            val newPreviewStreamStateObserver = PreviewStreamStateObserver(
                camera.r(),
                previewView.f,
                previewView.b
            )
            previewView.g.set(newPreviewStreamStateObserver)
            camera.b().b(previewView.context.mainExecutor, newPreviewStreamStateObserver)
            // The chosen implementation receives the request with a kind-19 callback that holds
            // the new observer and the camera.
            previewView.b.e(surfaceRequest, PreviewSurfaceCallback(this, newPreviewStreamStateObserver, camera, 19.toByte()))
            // View c is added only when indexOfChild reports -1, so repeated requests never add it
            // twice.
            if (previewView.indexOfChild(previewView.c) == -1) {
                previewView.addView(previewView.c)
            }
            return
        }
        val previewView = this.target as PreviewView
        previewView.context.mainExecutor.execute(SurfaceRequestTask(this, surfaceRequest, 14.toByte()))
    }

    fun f() {
        val audioController = this.target as TutorialTargetFragment
        // x(true) always runs. H0(true) follows only when the fragment's context is a
        // MainActivity, so any other context, or none, skips it.
        audioController.x(true)
        val c = audioController.context
        val mainActivityVHelper: MainActivity?
        if (c is MainActivity) {
            mainActivityVHelper = c
            mainActivityVHelper.H0(true)
        }
    }

    override fun onClick(view: View) {
        // The click is never consumed. Any kind not listed falls through to the review options branch.
        when (kind.toInt()) {
            5 -> {
                (this.target as ReportFirstFragment).closeFragment()
            }
            9 -> {
                val subscriptionsFragment = this.target as SubscriptionsFragment
                // The reset runs only while P is true and clears P itself, so later clicks do
                // nothing until P is set again.
                if (subscriptionsFragment.P) {
                    subscriptionsFragment.P = false
                    subscriptionsFragment.c = false
                    subscriptionsFragment.B.x0(0.0f, false)
                    subscriptionsFragment.B.E0(-1, 0L)
                }
            }
            10 -> {
                val subscriptionsOwnedFragment = this.target as RulesListenFillWordFragment
                subscriptionsOwnedFragment.showNoSoundIfQuiet()
                // showNoSoundIfQuiet runs before openNextActivity, which receives the fragment's
                // mediaId and true.
                subscriptionsOwnedFragment.openNextActivity(subscriptionsOwnedFragment.mediaId, true)
            }
            14 -> {
                val profileUserSettingsFragment = this.target as ProfileUserSettingsFragment
                profileUserSettingsFragment.z()
                profileUserSettingsFragment.B.isEnabled = false
                // B stays disabled until EnableButtonTask runs about 1000 ms later. Handler() binds to the
                // calling thread's Looper and throws if that thread has none.
                Handler().postDelayed(EnableButtonTask(this, 20.toByte()), 1000L)
            }
            21 -> {
                val reportSiteFragment = this.target as ReportSiteFragment
                val context = reportSiteFragment.e as Context
                // The support SDK is initialized on demand before the article with the fixed id is
                // shown.
                if (!Zendesk.INSTANCE.isInitialized) {
                    SupportReporter.init(context)
                }
                SupportReporter.showArticle(context, 360023898913L)
            }
            else -> {
                // Closes the dialog first, then opens ItemsPerReviewFragment in
                // popup_menu_container, with AppID from mode and subtopicID from subtopicId.
                // hostContext must be a MainActivity or the cast fails.
                val audioController = this.target as ReviewOptionsDialog
                audioController.close(false)
                val action = Bundle()
                action.putInt("AppID", audioController.mode)
                action.putInt("subtopicID", audioController.subtopicId)
                val popupFragment = ItemsPerReviewFragment()
                popupFragment.arguments = action
                val audioPlayerGroup = audioController.hostContext
                val c = (audioPlayerGroup as MainActivity).supportFragmentManager
                val ft = FragmentTransactionFactory.create(c, c)
                ft.k(AppUtils.getBackAnimation(audioPlayerGroup), AppUtils.getCloseAnimation(audioPlayerGroup), 0, 0)
                // The fragment is added under the tag "ItemsPerReview" after the animations from
                // AppUtils are set on the same transaction.
                ft.f(R.id.popup_menu_container, popupFragment, "ItemsPerReview", 1)
                ft.e(false)
            }
        }
    }

    /**
     * Kind 18: the search screen's back action (SearchMainFragment sets it on resume) closes the screen.
     */
    override fun run() {
        (this.target as SearchMainFragment).closeFragment()
    }

    /**
     * The slow-play button of the listen-and-fill game (kind 10) acts on release like a click.
     */
    override fun onRelease(view: View, x: Float, y: Float) {
        // Delegates to onClick, so kind still selects the branch, and x and y are ignored.
        onClick(view)
    }

    suspend fun beginCreating() {
        // Always fails before any state change.
        throw NullPointerException()
    }

    /**
     * Always returns true. If the activity holds a fragment tagged courses_all_list_fragment, a
     * BackStackRecord applies i to it and commits with e(true). Otherwise, or with no activity,
     * r() runs on the fragment instead.
     */
    fun i(): Boolean {
        val coursesFragment = this.target as CoursesFragment
        if (coursesFragment.activity != null) {
            val dialogFragment =
                coursesFragment.activity.supportFragmentManager.D<HostFragment>("courses_all_list_fragment")
            if (dialogFragment != null) {
                val fragmentManager =
                    coursesFragment.activity.supportFragmentManager
                val ft = BackStackRecord(fragmentManager)
                ft.i(dialogFragment)
                ft.e(true)
                return true
            }
        }
        coursesFragment.r()
        return true
    }

    fun j(menuBuilder: MenuBuilder?, item: MenuItem): Boolean {
        // Always returns false, whatever the menu or item.
        return false
    }

    fun k(showing: Boolean) {
        // Kind 6 expects the wrapped target to be an ExerciseCallback over an ExerciseFragment,
        // and every other kind expects a PracticeCallback over a PracticeFragment. In both
        // branches y() runs first, and the reports fragment opens in report_frame_layout only when
        // showing is true.
        when (kind.toInt()) {
            6 -> {
                val dialogFragment = (this.target as ViewActionHandler).target as ExerciseCallback
                (dialogFragment.fragment as ExerciseFragment).y()
                if (showing) {
                    MultiActionHandler.showAllReportsFragment(
                        (dialogFragment.fragment as ExerciseFragment).context,
                        R.id.report_frame_layout
                    )
                }
            }

            else -> {
                val profileSettingsDialogFragment = (this.target as ViewActionHandler).target as PracticeCallback
                (profileSettingsDialogFragment.fragment as PracticeFragment).y()
                if (showing) {
                    MultiActionHandler.showAllReportsFragment(
                        (profileSettingsDialogFragment.fragment as PracticeFragment).context,
                        R.id.report_frame_layout
                    )
                }
            }
        }
    }

    /**
     * Metadata requests go out for both the language file and the shared tutorials.json, with
     * TutorialSuccessListener kinds 0 and 1. The language reference's k() task gets a kind-3
     * failure listener. Categories are then loaded from whatever is already on disk, without
     * waiting for these asynchronous tasks.
     */
    fun loadTutorialsFromServer(context: Context?) {
        if (context != null) {
            // The path is built from the native language code, so a code of 7, for example, gives
            // tutorials/android/7.json.
            val localPath = "tutorials/android/" + AppPreferences.getNativeLanguageCode(context) + ".json"
            val storageReference = AppManager.getInstance().getRootReference()
            val httpsReference = storageReference.child(localPath)
            httpsReference.getMetadata().addOnSuccessListener(TutorialSuccessListener(this, context, httpsReference, 0.toByte()))
            httpsReference.k().addOnFailureListener(TutorialFailureListener(this, storageReference, context, httpsReference, 3.toByte()))
            val storageReferenceT = storageReference.child("tutorials/android/tutorials.json")
            storageReferenceT.getMetadata().addOnSuccessListener(TutorialSuccessListener(this, context, storageReferenceT, 1.toByte()))
        }
        // Guarded separately because loadTutorialCategories unwraps its context with !!.
        if (context != null) loadTutorialCategories(context)
    }

    /**
     * Downloads localPath into filesDir/tutorials when the remote timestamp is newer than the one
     * saved under videoTutorialJsonTime_<localPath>, or when the local file is missing. Otherwise,
     * for any name but "tutorials", it refreshes the bottom sheet from the files already on disk.
     */
    fun refreshTutorialFile(
        context: Context?,
        storageInstance: FileReference,
        metadata: TimestampInfo,
        localPath: String?
    ) {
        if (context != null) {
            val prefs =
                context.getSharedPreferences("video_tutorial_settings", Context.MODE_PRIVATE)
            // Defaults to 0 when nothing is saved, so an unseen path downloads whenever the remote
            // timestamp is positive.
            val savedTime = prefs?.getLong("videoTutorialJsonTime_" + localPath, 0L) ?: 0L
            val updatedTime = metadata.parseTimestamp()
            val fileDir = context.filesDir.absolutePath + "/tutorials/"
            val localFile = File(fileDir, localPath)

            // Example: saved 1000 and remote 1200 downloads, while saved 1200 and remote 1200 with
            // the file present goes to the else branch.
            if (savedTime < updatedTime || !localFile.exists()) {
                AppUtils.ensureDirectory(fileDir)

                //download subcategory json file from server
                val downloadTaskOz = storageInstance.getFile(localFile)
                // The success listener receives the context and updatedTime, while the failure
                // listener receives null and 0L.
                val sc = TutorialDownloadListener(this, context, localPath, updatedTime)
                downloadTaskOz.addOnSuccessListener(sc)
                val fc = TutorialDownloadListener(this, null, localPath, 0L)
                downloadTaskOz.addOnFailureListener(fc)

            } else {
                //download isn't needed already downloaded
                if (!localPath.equals("tutorials", ignoreCase = true)) {
                    // A missing target, holder or context ends the refresh without any error.
                    val bottomSheet = this.target as TutorialBottomSheet? ?: return
                    val holder = bottomSheet.b as TutorialRefreshHolder? ?: return

                    val appendableString = holder.b as kt
                    // s() on holder.b runs before the context check, so it still runs when that
                    // context is gone.
                    appendableString.s()

                    val vwTutorialHelper = holder.d as Resetter4
                    if (vwTutorialHelper.context == null) return

                    val view = holder.c as View
                    // Categories are loaded with the holder's context before u is applied to view
                    // c.
                    loadTutorialCategories(vwTutorialHelper.context)
                    vwTutorialHelper.u(view)
                }
            }
        }

    }

    fun n(menu: MenuBuilder) {
        val t: Toolbar = this.target as Toolbar
        // Menu listeners are notified only while the overflow menu is not showing (Toolbar asks
        // its menu view's presenter). b1 is called in every case.
        if (!t.isOverflowMenuShowing) {
            // Each element of T0.b is cast to MenuProvider, and its field a receives the menu
            // through t.
            for (menuItemListener in t.T0.b) {
                (menuItemListener as MenuProvider).a.t(menu)
            }
        }
        val wrappedCallback: MenuBuilder.Callback? = t.b1
        wrappedCallback?.onMenuModeChange(menu)
    }

    override fun onFooterButtonClicked() {
        // Only kinds 12 and 13 are handled, and any other kind does nothing.
        when (kind.toInt()) {
            12 -> {
                val audioSubscriptionsFragment = this.target as QuickQuestionsFragment
                if (AppUtils.isSeparateMode(audioSubscriptionsFragment.activity)) {
                    // Only the map's values are searched, so the keys never matter. For example,
                    // id 80 is found in the first list, while id 20 matches no list and takes the
                    // reset path.
                    val compatibleCoursesIds: HashMap<Int, ArrayList<Int>> = HashMap<Int, ArrayList<Int>>()
                    compatibleCoursesIds[16] = ArrayList<Int>(Arrays.asList(16, 80))
                    compatibleCoursesIds[47] = ArrayList<Int>(Arrays.asList(47, 65))
                    compatibleCoursesIds[53] = ArrayList<Int>(Arrays.asList(53, 77))
                    var courseFound = false
                    val courseId = AppUtils.getAppliedLanguageId(audioSubscriptionsFragment.activity)

                    for (list in compatibleCoursesIds.values) {
                        if (list.contains(courseId)) {
                            courseFound = true
                            break
                        }
                    }

                    if (!courseFound) {
                        // The course is set through CourseSetter, then OnboardingUtils.D and
                        // CourseChangeHook.v run, and only then does navigation go to step 3
                        // instead of 2.
                        CourseSetter(audioSubscriptionsFragment.activity).j(OnboardingUtils.n0(audioSubscriptionsFragment.activity))
                        OnboardingUtils.D(audioSubscriptionsFragment.activity)
                        CourseChangeHook.v(audioSubscriptionsFragment.activity)
                        audioSubscriptionsFragment.callback.navigateForward(3)
                        return
                    }
                }
                audioSubscriptionsFragment.callback.navigateForward(2)
            }
            13 -> {
                val audioSubscriptionsNewFragment = this.target as OnboardingStreakGoalFragment
                val appIDForSubscription = RemoteConfigReader.getStreakCheckpoints(audioSubscriptionsNewFragment.context).owner as IntArray
                // Indexes the IntArray with index, so an index outside its bounds throws.
                val appID = appIDForSubscription[audioSubscriptionsNewFragment.index.toInt()]
                // setGoalRange receives 1, the context and the checkpoint value chosen by index.
                StreakManager(19.toByte()).setGoalRange(1 , audioSubscriptionsNewFragment.context, appID)
                audioSubscriptionsNewFragment.callback.navigateForward(20)
            }
        }
    }

    fun onError(error: String?) {
        (target as TaskCompletionSource<*>).setException(Exception(error))
    }

    fun onSuccess(result: Any?) {
        (target as Runnable).run()
    }

    fun p(updated: Boolean) {
        val settingsHolder = (this.target as RepairStreakUpdateCallback).c as RepairStreakHolder
        // Text changes only when updated is true, the dialog exists and it contains flowersTxt; in
        // any other case nothing happens.
        if (updated) {
            val dialog: Dialog? = (settingsHolder.d as RepairStreakDialog).dialog
            if (dialog != null) {
                val flowersText: TextView? = dialog.findViewById(R.id.flowersTxt)
                if (flowersText != null) {
                    val context = settingsHolder.b as Context
                    val cr: Cursor? =
                        StringUtils.queryByCourse(AppUtils.getCourseId(context), ProgressDatabaseHelper.getInstance(context), "Select courseID, SUM(bees) from earnings where courseID = ")

                    if (cr != null) {
                        if (cr.count > 0) {
                            cr.moveToFirst()
                            cr.getInt(1)
                        }

                        // Closed whether or not the query returned rows.
                        cr.close()
                    }

                    // The shown value comes from AppPreferences.getFlowers, formatted by
                    // AppUtils.formatNumber with true.
                    flowersText.text =
                        AppUtils.formatNumber(AppPreferences.getFlowers(context), true)
                }
            }
        }
    }

    override fun onHeaderIconClicked() {
        // Kinds 12, 13 and 15 call onBack on their own fragment's callback. Any other kind expects
        // a PasswordResetOnboardingFragment target.
        when (kind.toInt()) {
            12 -> {
                val audioSubscriptionsFragment = this.target as QuickQuestionsFragment
                audioSubscriptionsFragment.callback.onBack()
            }
            13 -> {
                val audioSubscriptionsNewFragment = this.target as OnboardingStreakGoalFragment
                audioSubscriptionsNewFragment.callback.onBack()
            }
            15 -> {
                val newLeadersFragment = this.target as PrivacyConsentFragment
                newLeadersFragment.callback.onBack()
            }
            else -> {
                val registeredUserCoursesFragment = this.target as PasswordResetOnboardingFragment
                registeredUserCoursesFragment.callback.onBack()
            }
        }
    }

    fun u(status: is5) {
        val profileFragment = this.target as nh6
        // y() runs only when the activity is a StatusAwareActivity. Q(26) is sent only when b is non-null.
        if (profileFragment.activity is StatusAwareActivity) {
            (profileFragment.activity as StatusAwareActivity).y()
        }
        val listener: MutableResult? = profileFragment.b
        listener?.Q(26)
    }

    fun markCreated() {
        val callable: vs = this.target as vs

        // The state moves to CREATED through the shared vs.b.getAndSet. A previous CREATING state
        // throws NullPointerException, while any other previous state, including CREATED, passes
        // quietly.
        if (vs.b.getAndSet(callable, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Returns [category key, subcategory key, video id, text] when the language file has a
         * non-empty video id and the texts file has an entry for the same keys; any miss or parse
         * error gives null. Example: obj {"3":{"subcategory":{"5":"abc"}}} with objT
         * {"3":{"5":"Intro"}} and arguments 3 and 5 gives ["3","5","abc","Intro"].
         */
        @JvmStatic
        fun lookupTutorialEntry(
            contentID: Int,
            context: Context?,
            subCategoryID: Int
        ): Array<String>? {
            val selectedLanguage = AppPreferences.getNativeLanguageCode(context!!)

            var tutorialFile: String = context.filesDir.absolutePath + "/tutorials/" + selectedLanguage
            // When the per-language file is absent, the file named 16 is read instead.
            if (!File(tutorialFile).exists()) {
                tutorialFile = context.filesDir.absolutePath + "/tutorials/16"
            }

            val tutorialTextsFile = context.filesDir.absolutePath + "/tutorials/tutorials"

            // Either read may return null, and the !! unwraps below then throw inside the try,
            // which ends in null.
            val obj: JSONObject? = readJsonFile(File(tutorialFile))
            val objT: JSONObject? = readJsonFile(File(tutorialTextsFile))

            try {
                if (!obj!!.isNull(contentID.toString()) && !obj.getJSONObject(contentID.toString()).isNull("subcategory")) {
                    val objSubCategory =
                        obj.getJSONObject(contentID.toString()).getJSONObject("subcategory")
                    if (!objSubCategory.isNull(subCategoryID.toString())) {
                        val videoId: String = objSubCategory.getString(subCategoryID.toString())

                        if (videoId.isNotEmpty()) {
                            val keyCategory: String
                            var keySubCategory: String

                            if (!objT!!.isNull(contentID.toString()) && !objT.getJSONObject(contentID.toString()).isNull(subCategoryID.toString())) {

                                keyCategory = contentID.toString()
                                keySubCategory = subCategoryID.toString()

                                return arrayOf(
                                    keyCategory,
                                    keySubCategory,
                                    videoId,
                                    objT.getJSONObject(contentID.toString())
                                        .getString(subCategoryID.toString())
                                )
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                val error = ex.message
            }

            return null
        }

        /**
         * Builds one VideoTutorialItem per category key and nests one child per subcategory that
         * has an entry in the texts file. Example: obj
         * {"2":{"category":"Basics","subcategory":{"4":"Start","9":"More"}}} with objT
         * {"2":{"4":"u"}} gives category 2 "Basics" with a single child 4, "Start", url "u".
         */
        @JvmStatic
        fun loadTutorialCategories(context: Context?): ArrayList<VideoTutorialItem> {
            val categoriesArray: ArrayList<VideoTutorialItem> = ArrayList<VideoTutorialItem>()
            val selectedLanguage = AppPreferences.getNativeLanguageCode(context!!)
            var tutorialFile= context.filesDir.absolutePath + "/tutorials/" + selectedLanguage
            if(!File(tutorialFile).exists()){
                tutorialFile = context.filesDir.absolutePath + "/tutorials/16"
            }
            val tutorialTextsFile = context.filesDir.absolutePath + "/tutorials/tutorials"
            val obj: JSONObject? = readJsonFile(File(tutorialFile))
            val objT: JSONObject? = readJsonFile(File(tutorialTextsFile))

            // A parse error, such as a missing category, a non-numeric key or a null file, stops
            // the loop and returns the categories built so far.
            try{
                val iterator: Iterator<String> = obj!!.keys()
                var key: String
                var keyT: String
                while (iterator.hasNext()) {
                    key = iterator.next()
                    val jsonObjectMain: JSONObject = obj.getJSONObject(key)
                    val category = jsonObjectMain.getString("category")
                    val subcategory = jsonObjectMain.getJSONObject("subcategory")

                    val tutorialsArray: ArrayList<VideoTutorialItem> = ArrayList<VideoTutorialItem>()
                    val iteratorChild: Iterator<String> = subcategory.keys()
                    while (iteratorChild.hasNext()) {
                        keyT = iteratorChild.next()

                        // Subcategories without a matching texts-file entry are skipped.
                        if(objT!!.isNull(key) ||objT.getJSONObject(key).isNull(keyT )) continue

                        val tutorialUrl = objT.getJSONObject(key).getString(keyT)
                        val sCategoryID: Int = Integer.parseInt(keyT)
                        val title = subcategory.getString(keyT)

                        val subCategory = VideoTutorialItem()
                        subCategory.id = sCategoryID
                        subCategory.title = title
                        subCategory.url = tutorialUrl

                        tutorialsArray.add(subCategory)
                    }

                    // A category whose subcategories were all skipped is left out.
                    if (tutorialsArray.isNotEmpty()) {
                        val categoryObj = VideoTutorialItem()
                        categoryObj.id = key.toInt()
                        categoryObj.title = category
                        categoryObj.subItems = tutorialsArray

                        categoriesArray.add(categoryObj)
                    }
                }

                // Reads back every entry; the values are not used.
                for (i in 0 until categoriesArray.size) {
                    val categoryId = categoriesArray[i].id
                    val categoryTitle = categoriesArray[i].title
                    for (j in 0 until categoriesArray[i].subItems.size) {
                        val subCategory = categoriesArray[i].subItems[j] as VideoTutorialItem
                        val subCategoryId = subCategory.id
                        val subCategoryTitle = subCategory.title
                        val subCategoryUrl = subCategory.url
                    }
                }

            }catch (ex:Exception) {
                val error = ex.message
            }

            return categoriesArray
        }

        /**
         * Reads JSON from file and returns JSONObject
         * @param file The JSON file to read.
         * @return JSONObject data in the JSON file, null if the file is missing or an error occurred
         */
        @JvmStatic
        fun readJsonFile(file: File): JSONObject? {
            if (file.exists()) {
                try {
                    // Any open, read or JSON error is printed and returns null, just like a
                    // missing file.
                    val inputStream: InputStream = BufferedInputStream(FileInputStream(file))
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()

                    val text = String(buffer, StandardCharsets.UTF_8)
                    return JSONObject(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }

        /**
         * Save last Purchase token
         * @param context Current Context
         * @param application
         * @param newToken
         * @param purchaseToken
         */
        @JvmStatic
        fun savePurchaseToken(
            context: Context?,
            application: Long,
            newToken: Long,
            purchaseToken: String?
        ) {
            // A null context stores nothing. Example: user "u1" and application 5 write
            // purchases_page_u1_5_next_token and purchases_page_u1_5 in
            // languages_purchase_history, and apply() commits asynchronously.
            val preferences: SharedPreferences =
                context?.getSharedPreferences("languages_purchase_history", Context.MODE_PRIVATE)
                    ?: return

            val editor: SharedPreferences.Editor = preferences.edit()
            val userKey: String = AppPreferences.getCurrentUserId(context)

            if (editor == null) return
            editor.putLong(
                "purchases_page_" + userKey + "_" + application + "_next_token",
                newToken
            )
            editor.putString("purchases_page_" + userKey + "_" + application, purchaseToken)
            editor.apply()
        }
    }
}
