/*
 * Gathers many unrelated handlers into one class, where the byte kind fixed by the constructor
 * decides what the three untyped slots hold and which branch a callback takes. The behaviour here
 * covers list and settings clicks, report screen callbacks, a persisted topic operation queue,
 * camera output size selection, a WebSocket client handshake, sign-in and profile callbacks, a
 * tree of named nodes walked by kind-17 handles, SQLite row iteration and timestamped sample
 * writing. Each method casts the slots back to the types that its kind's constructor stored. Some
 * kinds need calls in order: setQueryArguments before queryCursor, and onPrepared before onSample.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

/**
 * One instance serves whichever interface method matches its kind. Kind-17 instances act as tree
 * path handles: primary is the segment name, secondary is the parent handle (null at the root) and
 * tertiary is the TreeNode at that position.
 */
public class TypedHandler implements FutureResultCallback, OnOptionClickListener, SampleListener, ClickListener3, ResponseListener, ApiResponseListener {
    /**
     * Final and set by every constructor. onOptionClick, onComplete, onLog and toString branch on
     * it, and kinds they do not list fall through to their default branch.
     */
    public final byte kind;
    /**
     * The slots carry no types. Readers cast without checking, so a handler built for another kind
     * fails with ClassCastException at the first cast that does not match.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public TypedHandler(Object primary, Object secondary, Object tertiary, byte kind) {
        this.kind = kind;
        // The arguments are rotated into the slots: the first goes to tertiary, the second to
        // primary and the third to secondary.
        this.tertiary = primary;
        this.primary = secondary;
        this.secondary = tertiary;
    }

    // The (kind, ..., flag) form the search rows' top star uses (kinds 11 and 12); same slots as above.
    public TypedHandler(byte kind, Object primary, Object secondary, Object tertiary, boolean unused) {
        this(primary, secondary, tertiary, kind);
    }

    /**
     * All three slots stay null, so a caller must fill them before calling any method that reads
     * them.
     */
    public TypedHandler(byte kind){
        this.kind = kind;
    }

    /**
     * Stores the arguments in order. descend and forEachDescendant build kind-17 handles this way
     * from a name, a parent handle and a TreeNode.
     */
    public TypedHandler(byte kind, Comparable primary, Object secondary, Object tertiary){
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final boolean onOptionClick(View view) {
        // Every branch ends by returning false, whatever it did with the click.
        switch (kind) {
            // Toggles a phrase's favourite star. The adapter's selectedIds set decides the new
            // state, so the icon and the store call always agree with it: removal swaps the icon
            // and calls refreshParents, addition swaps it back and calls addLesson, both with
            // first argument 3.
            case 11:
                ImageView iv = ((SearchResultViewHolder) secondary).favouriteImage;
                SearchAdapter phraseAdapter = (SearchAdapter) tertiary;
                FavoritesStore phraseFavourites = phraseAdapter.favoritesStore;
                HashSet phraseIds = phraseAdapter.selectedIds;
                SearchItem phrase = (Phrase) primary;
                if (phraseIds.contains(phrase.id)) {
                    phraseIds.remove(phrase.id);
                    iv.setImageResource(2131232135);
                    phraseFavourites.refreshParents(3, phrase.id);
                } else {
                    phraseIds.add(phrase.id);
                    iv.setImageResource(2131232136);
                    phraseFavourites.addLesson(3, phrase.id);
                }
                return false;
            // Same toggle as kind 11, but for a word row and with first argument 2 in the store
            // calls.
            case 12:
                ImageView imageViewWord = ((SearchWordViewHolder) secondary).favouriteImage;
                SearchAdapter wordAdapter = (SearchAdapter) tertiary;
                FavoritesStore wordFavourites = wordAdapter.favoritesStore;
                HashSet wordIds = wordAdapter.selectedIds;
                SearchItem word = (WordItem) primary;
                if (wordIds.contains(word.id)) {
                    wordIds.remove(word.id);
                    imageViewWord.setImageResource(2131232135);
                    wordFavourites.refreshParents(2, word.id);
                } else {
                    wordIds.add(word.id);
                    imageViewWord.setImageResource(2131232136);
                    wordFavourites.addLesson(2, word.id);
                }
                return false;
            // Flips the switch and writes the new state into item.selected in one expression. Then
            // each selected option whose type conflicts with the toggled item's type is deselected
            // and its row refreshed.
            case 24:
                StoreItemModel item = (StoreItemModel) primary;
                byte currentItem = item.type;
                ActionParams holder = (ActionParams) secondary;
                holder.switchView.setChecked(item.selected = !holder.switchView.isChecked());
                OptionsAdapter adapter = (OptionsAdapter) tertiary;
                for (int i = 0; i < adapter.items.size(); ++i) {
                    if (((StoreItemModel) adapter.items.get(i)).selected) {
                        byte type = 0;
                        // Conflicts by toggled type: 19 clears 20 and 22; 20 clears 19 and 22; 22
                        // clears 47, 33, 19, 20 and 26; 26 clears 22; 33 clears 22 and 47; 47
                        // clears 22 and 33. Any other type clears nothing.
                        switch (currentItem) {
                            // Case 19 has no break. It sets type to 20 and falls into case 20,
                            // where the non-zero type is kept. Entering case 20 directly leaves
                            // type at 0, which becomes 19. One block therefore serves both as each
                            // other's opposite.
                            case 19:
                                type = 20;
                            case 20:
                                if (type == 0) {
                                    type = 19;
                                }
                                if (((StoreItemModel) adapter.items.get(i)).type == type || ((StoreItemModel) adapter.items.get(i)).type == 22) {
                                    ((StoreItemModel) adapter.items.get(i)).selected = false;
                                    adapter.notifyItemChanged(i, adapter.items.get(i));
                                    break;
                                }
                                break;
                            case 22:
                                if (((StoreItemModel) adapter.items.get(i)).type == 47 || ((StoreItemModel) adapter.items.get(i)).type == 33 || ((StoreItemModel) adapter.items.get(i)).type == 19 || ((StoreItemModel) adapter.items.get(i)).type == 20 || ((StoreItemModel) adapter.items.get(i)).type == 26) {
                                    ((StoreItemModel) adapter.items.get(i)).selected = false;
                                    adapter.notifyItemChanged(i, adapter.items.get(i));
                                    break;
                                }
                                break;
                            case 26:
                                if (((StoreItemModel) adapter.items.get(i)).type == 22) {
                                    ((StoreItemModel) adapter.items.get(i)).selected = false;
                                    adapter.notifyItemChanged(i, adapter.items.get(i));
                                }
                                break;
                            case 33:
                                if (((StoreItemModel) adapter.items.get(i)).type == 22 || ((StoreItemModel) adapter.items.get(i)).type == 47) {
                                    ((StoreItemModel) adapter.items.get(i)).selected = false;
                                    adapter.notifyItemChanged(i, adapter.items.get(i));
                                }
                                break;
                            case 47:
                                if (((StoreItemModel) adapter.items.get(i)).type == 22 || ((StoreItemModel) adapter.items.get(i)).type == 33) {
                                    ((StoreItemModel) adapter.items.get(i)).selected = false;
                                    adapter.notifyItemChanged(i, adapter.items.get(i));
                                }
                                break;
                        }
                    }
                }
                if (adapter.listener != null) {
                    // In layout mode 8 the listener receives the item's languageId. In every other
                    // mode it receives the item's type byte.
                    if (adapter.layoutMode == 8) {
                        adapter.listener.onItemSelected(item.languageId);
                    } else {
                        adapter.listener.onItemSelected(currentItem);
                    }
                }
                if (holder.container != null) {
                    // A selected row fades to full opacity and an unselected one to 0.6, over 250
                    // ms.
                    holder.container.animate().alpha(item.selected ? 1f : 0.6f).setDuration(250).start();
                }
                return false;
            // Resets volume. The seek bar moves to position 38 and the label shows 1. The value 1
            // is saved under key "sr" for the current course code and also uploaded through
            // CloudSyncHelper.
            case 5:
                ((SeekBar) primary).setProgress(38);
                SoundSettingsFragment soundFragment = (SoundSettingsFragment) tertiary;
                ((TextView) secondary).setText(soundFragment.getResources().getString(R.string.sp_it_na, String.valueOf(1f)));
                SoundSettings settings = soundFragment.settings;
                Context context = soundFragment.getContext();
                settings.volume = 1f;
                AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "sr", settings.volume);
                Object syncState = CloudSyncHelper.instance;
                CloudSyncHelper.uploadSetting(soundFragment.getContext(), "sr", 0, 0, 1f);
                return false;
            case 9:
                AlphabetGameFragment game = (AlphabetGameFragment) tertiary;
                // Acts only while the game is active, currentIndex is below the item count and
                // canAdvance agrees.
                if (game.active && game.currentIndex < game.items.size() && game.canAdvance()) {
                    // Item i is checked for kind 16, but the else branch checks the item at
                    // currentIndex for kind 14. Either match returns at once. If neither matches,
                    // the loop moves to the next i.
                    for (int i = game.currentIndex; i < game.items.size(); i++) {
                        if (((AlphabetRuleItem) game.items.get(i)).kind == 16) {
                            ((AlphabetGameFragment) tertiary).showAnswer(((AlphabetRuleItem) game.items.get(game.currentIndex)).firstValue, ((AlphabetRuleItem) game.items.get(game.currentIndex)).secondValue, 2);
                            ((AlphabetGameFragment) tertiary).addLetterItem(game.letterGroup, (AlphabetAdapter) primary);
                            ((AlphabetGameFragment) tertiary).advance();
                            return false;
                        } else if (((AlphabetRuleItem) game.items.get(game.currentIndex)).kind == 14) {
                            ((AlphabetGameFragment) tertiary).addWordItem(game.wordGroup, (AlphabetAdapter) secondary);
                            ((AlphabetGameFragment) tertiary).promptView.getClass();
                            return false;
                        }
                    }
                    break;
                }
                break;
            case 22:
                // Starts a review only when the button layout's alpha is exactly 1, so a dimmed
                // button ignores the click.
                if (((ReviewCountFragment) tertiary).reviewButtonLayout.getAlpha() == 1f) {
                    ((ReviewCountFragment) tertiary).startReview((BaseActivity) primary, 1, 2, 4, ((ReviewRulesFragment) tertiary).selectedLabels);
                }
                break;
            case 23:
                ((CheckBox) primary).toggle();
                PurchaseClickListener owner = (PurchaseClickListener) ((ReviewListAdapter) tertiary).owner;
                if (owner != null) {
                    StoreActionCallback selectionHandler = (StoreActionCallback) owner.clickListener;
                    int position = ((RecyclerView.ViewHolder) secondary).getAbsoluteAdapterPosition();
                    BatteryListFragment screen = (BatteryListFragment) selectionHandler.target;
                    for (int i = 0; i < screen.groups.size(); i++) {
                        ((BatteryGroup) screen.groups.get(i)).selected = i == position;
                        if (i == position) {
                            screen.selectedIndex = i;
                        }
                    }
                    ((ReviewListAdapter) selectionHandler.data).notifyDataSetChanged();
                    // The adapter is refreshed in full and the screen redrawn after the loop, once
                    // every group's flag is final.
                    screen.refresh();
                }
                break;
            default:
                // Expands or collapses a topic block. With an ExpandableLayout2 present, the
                // record's selected flag copies the layout's expanded state afterwards, and the
                // view scrolls only when the block was collapsed before the click. Without one,
                // bindTopic rebinds the block and it always scrolls.
                ReviewTabFragment reviewTabFragment = ((ReviewTabFragment) tertiary);
                View block = (View) primary;

                ExpandableLayout2 relativeLayout = block.findViewById(R.id.expendableRelative);
                ItemRecord item_title = (ItemRecord) secondary;
                boolean wasSelected = item_title.selected;
                boolean scroll;

                if (relativeLayout != null) {
                    scroll = !relativeLayout.expanded;
                    // The target height is computed and the layout toggled only when it has a
                    // first child. With no child, the state is left as is, but selected still
                    // takes its current expanded value.
                    if (relativeLayout.getChildAt(0) != null) {
                        relativeLayout.computeTargetHeight();

                        if (relativeLayout.expanded) {
                            relativeLayout.collapse();
                        } else {
                            relativeLayout.expand();
                        }
                    }
                    item_title.selected = relativeLayout.expanded;
                } else {
                    reviewTabFragment.bindTopic(block, item_title, true);
                    scroll = true;
                }

                if (scroll) {
                    // The scroll target is the block's top within its parent. ObjectAnimator
                    // drives the scroll view's scrollY property there over 400 ms with
                    // interpolator kind 1.
                    reviewTabFragment.scrollTop = block.getTop();
                    ObjectAnimator anim = ObjectAnimator.ofInt(reviewTabFragment.scrollView, "scrollY", reviewTabFragment.scrollTop);
                    anim.setInterpolator(new AnimationInterpolator((byte) 1));
                    anim.setDuration(400);
                    anim.start();
                }
                break;
        }
        return false;
    }

    @Override
    public final void onStatus(int code) {
        // For any status, the spinner stops and the loading flag clears first. Only code 2 counts
        // as success; every other code shows the generic error dialog.
        ReportDetailFragment fragment = (ReportDetailFragment) tertiary;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) primary;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        fragment.loading = false;
        if (code != 2) {
            AppUtils.showWrongDialog(fragment.getContext(), fragment.getResources().getString(R.string.promo_code_result_unexpected_error_code));
        }
    }

    @Override
    public final void onResult(JSONObject data) {
        ReportDetailFragment fragment = (ReportDetailFragment) tertiary;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) primary;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        fragment.loading = false;
        // JSONObject.isNull is true for a missing key and for a JSON null. A payload lacking
        // either "report" or "status_history" is therefore treated as an error.
        if (data.isNull("report") || data.isNull("status_history")) {
            AppUtils.showWrongDialog(fragment.getContext(), fragment.getResources().getString(R.string.promo_code_result_unexpected_error_code));
        } else {
            fragment.showReportDetail((View) secondary, data.toString());
            if (fragment.getArguments() != null) {
                // The raw JSON is kept in the fragment's arguments under "reportDetail", the same
                // key onReportClick uses for the detail passed in.
                fragment.getArguments().putString("reportDetail", data.toString());
            }
        }
    }

    public final void onReportClick(View view) {
        // Opens a ReportDetailFragment for the clicked report. The report object and its detail
        // string go into the bundle. The fragment is added into report_all_frame under the tag
        // "ReportStatusFragment" with back and close animations, and a kind-4 DayChangeListener
        // wrapping this handler becomes its callback.
        BaseFragment3 fragment = (ReportAllFragment) tertiary;
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ReportAllData", (ReportData) primary);
            bundle.putString("reportDetail", (String) secondary);

            ReportDetailFragment fragment1 = new ReportDetailFragment();
            fragment1.setArguments(bundle);

            // The context is cast to AbstractActivity when it is one, otherwise to MainActivity. A
            // context of neither type throws ClassCastException, which the catch below takes, so
            // nothing opens.
            SupportFragmentManager fragmentManager = (fragment.getContext() instanceof AbstractActivity ? (AbstractActivity) fragment.getContext() : (MainActivity) fragment.getContext()).getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.setAnimations(AppUtils.getBackAnimation(fragment.getContext()), AppUtils.getCloseAnimation(fragment.getContext()), 0, 0);
            transaction.addOperation(R.id.report_all_frame, fragment1, "ReportStatusFragment", 1);
            transaction.commitInternal(false);
            DayChangeListener listener = new DayChangeListener(this, (byte) 4);
            CallbackHolder callbackHolder = fragment1.callbackHolder;
            // The kind-10 callback holder is created only when the new fragment has none, then
            // receives the listener either way.
            if (callbackHolder == null) {
                callbackHolder = new CallbackHolder((byte) 10);
                fragment1.callbackHolder = callbackHolder;
            }
            callbackHolder.callback = listener;
        } catch (Exception e) {
        }
    }

    public TypedHandler() {
        // Kind 18 layout: an empty list in secondary, an empty SparseArray in primary and an
        // OwnerCallback bound back to this handler in tertiary.
        kind = 18;
        secondary = new ArrayList<>();
        tertiary = new OwnerCallback(this, (byte) 2);
        primary = new SparseArray();
    }

    public TypedHandler(ExecutorService contextResource) {
        // Kind 21 layout: a Handler on the main looper, a MainThreadTask bound to this handler and
        // a wrapper around the given executor.
        kind = 21;
        secondary = new Handler(Looper.getMainLooper());
        tertiary = new MainThreadTask(this);
        primary = new ExecutorWrapper(contextResource);
    }

    public TypedHandler(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        // Kind 13 layout: preferences in primary, an empty ArrayDeque of queued topic operations
        // in secondary and the executor in tertiary. loadTopicQueue fills the deque.
        kind = 13;
        secondary = new ArrayDeque<>();
        primary = sharedPreferences;
        tertiary = executor;
    }

    public TypedHandler(HostComponent host, BoundItem boundItem, View view, BindingOptions options) {
        kind = 19;
        tertiary = host;
        primary = boundItem;
        secondary = view;
    }

    public TypedHandler(ViewController key, Size size) {
        kind = 15;
        primary = key;
        Size resolutionCandidate = null;

        key.getMaxWidth();
        key.getMaxHeight();

        if (size != null) {
            Rational rational = new Rational(size.getWidth(), size.getHeight());
            resolutionCandidate = size;
            secondary = rational;
        } else {
            List<Size> availableSizes = key.getItemsAt(256);
            boolean sizeFound = !availableSizes.isEmpty();

            if (sizeFound) {
                Size biggestResolution = Collections.max(availableSizes, new SizeComparator(false));
                resolutionCandidate = biggestResolution;
                secondary = new Rational(biggestResolution.getWidth(), biggestResolution.getHeight());
            }
        }

        ResolutionConfig resolutionConfig = new ResolutionConfig();
        resolutionConfig.width = key.getMaxWidth();
        resolutionConfig.height = key.getMaxHeight();
        resolutionConfig.ratio = (Rational) secondary;
        resolutionConfig.landscape = resolutionCandidate == null || ((Rational) secondary).getNumerator() >= ((Rational) secondary).getDenominator();
        tertiary = resolutionConfig;
    }

    /**
     * Rebuilds the queue from the comma-separated string stored under "topic_operation_queue".
     * split with limit -1 keeps trailing empty fields, which are then skipped. Example: "a,b,"
     * yields the entries a and b. A stored string with no comma, even a single entry, leaves the
     * queue empty. The fill happens while holding the deque's lock.
     */
    public static TypedHandler loadTopicQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        TypedHandler topicOperationQueue = new TypedHandler(sharedPreferences, executor);
        synchronized (((ArrayDeque) topicOperationQueue.secondary)) {
            ((ArrayDeque) topicOperationQueue.secondary).clear();
            String cursor = ((SharedPreferences) topicOperationQueue.primary).getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(cursor) && cursor.contains(",")) {
                String[] topicOperations = cursor.split(",", -1);
                if (topicOperations.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String topicOperation : topicOperations) {
                    if (!TextUtils.isEmpty(topicOperation)) {
                        ((ArrayDeque) topicOperationQueue.secondary).add(topicOperation);
                    }
                }
            }
            return topicOperationQueue;
        }
    }

    public TypedHandler(String url) {
        // Kind 4 stores a Format for an MPEG transport stream (MIME video/mp2t) at the given URL
        // in primary. onPrepared and onSample hand that Format to the track.
        kind = 4;
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.mimeType = "video/mp2t";
        formatBuilder.uri = UriUtils.parse(url);
        primary = new Format(formatBuilder);
    }

    public TypedHandler(Uri uri) {
        byte b = 14;

        // Kind 14 keeps the source URI in tertiary and BASE_URI in primary, and builds the request
        // URI into secondary.
        kind = b = 14;
        tertiary = uri;
        Uri baseUri = UriConstants.BASE_URI;
        primary = baseUri;

        String authority = uri.getAuthority();
        // The authority is appended unencoded after a "b" segment. appendPath encodes its argument
        // as one segment, so slashes in the path become %2F.
        Uri.Builder b2 = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority);
        String pathString = PathUtils.normalize(uri.getPath());


        // A normalized path that is empty or just "/" yields the shorter URI without "o". Example:
        // authority "x" with normalized path "p/q" gives BASE_URI/b/x/o/p%2Fq.
        if (pathString.length() > 0 && !"/".equals(pathString)) {
            secondary = b2.appendPath("o").appendPath(pathString).build();
        } else {
            secondary = b2.build();
        }
    }

    public TypedHandler(SyncTree syncTree, ListenTarget listenTarget) {
        byte b = 16;
        // Kind 16 looks up the sync point for the target's query once, at construction.
        // resolveListenResult picks its operation by whether that lookup found one.
        kind = b = 16;
        tertiary = syncTree;
        primary = listenTarget;
        secondary = syncTree.getSyncPoint(listenTarget.query);
    }

    /**
     * Returns 4:3 and 16:9 first, then each new ratio from the sizes, in input order. A size's
     * ratio is added only when it is not already in the list and no listed ratio is compatible
     * with the size. Example: 1440x1080 gives 4:3, which is already present, so nothing is added.
     */
    public static ArrayList collectUniqueRatios(ArrayList supportedSizes) {
        Rational ratio4to3 = AspectRatioUtils.RATIO_4_3;
        Rational ratio16to9 = AspectRatioUtils.RATIO_16_9;
        ArrayList supportedRatios = new ArrayList();
        supportedRatios.add(ratio4to3);
        supportedRatios.add(ratio16to9);
        label27:
        for (Object s : supportedSizes) {
            Size size = (Size) s;
            Rational rational = new Rational(size.getWidth(), size.getHeight());
            if (!supportedRatios.contains(rational)) {
                int size2 = supportedRatios.size();

                for (int j = 0; j < size2; ++j) {
                    if (AspectRatioUtils.isSizeCompatible((Rational) supportedRatios.get(j), size)) {
                        continue label27;
                    }
                }
                supportedRatios.add(rational);
            }
        }
        return supportedRatios;
    }

    /**
     * Aspect value -1 or 0 maps to 4:3, or 3:4 when not landscape. Value 1 maps to 16:9 or 9:16.
     * Any other value is logged and yields null, which callers treat as no ratio preference.
     */
    public static Rational ratioForAspect(int aspectRatio, boolean landscape) {
        if (aspectRatio != -1 && aspectRatio != 0) {
            if (aspectRatio != 1) {
                AppLog.log("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + aspectRatio);
                return null;
            }
            return landscape ? AspectRatioUtils.RATIO_16_9 : AspectRatioUtils.RATIO_9_16;
        }
        return landscape ? AspectRatioUtils.RATIO_4_3 : AspectRatioUtils.RATIO_3_4;
    }

    public static ItemEntry[] getEntries(ItemKey itemKey, SparseArray array) {
        // Returns a new array copied from the list stored under itemKey.key. A missing key or an
        // empty list gives null, never an empty array.
        ArrayList list = (ArrayList) array.get(itemKey.key);
        if (list != null && list.size() > 0) {
            ItemEntry[] entries = new ItemEntry[list.size()];
            list.toArray(entries);
            return entries;
        }
        return null;
    }

    public static HashMap groupByAspectRatio(ArrayList sizes) {
        // Keys are exactly the ratios from collectUniqueRatios, so 4:3 and 16:9 always have
        // groups, possibly empty. A size compatible with several ratios is added to each of their
        // groups.
        HashMap groups = new HashMap<>();
        ArrayList ratios = collectUniqueRatios(sizes);
        for (Object ratio : ratios) {
            groups.put((Rational) ratio, new ArrayList<>());
        }
        for (Object s : sizes) {
            Size size = (Size) s;
            for (Rational rational : (Set<Rational>) groups.keySet()) {
                if (AspectRatioUtils.isSizeCompatible(rational, size)) {
                    ((List) groups.get(rational)).add(size);
                }
            }
        }
        return groups;
    }

    // Moves the sizes smaller than the bound (taken from the end) out of the list, reverses the rest
    // and optionally appends the smaller ones again.
    public static void orderAboveSize(List sizes, Size bound, boolean keepSmaller) {
        ArrayList smaller = new ArrayList<>();
        // Example: [4000x3000, 1920x1080, 640x480] with bound 1280x720. 640x480 is below the bound
        // and moves out. 1920x1080 meets it, so the walk stops. The rest reverses to [1920x1080,
        // 4000x3000], then 640x480 is appended when keepSmaller is true.
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Size size = (Size) sizes.get(i);
            if (size.getWidth() >= bound.getWidth() && size.getHeight() >= bound.getHeight()) {
                break;
            }
            smaller.add(0, size);
        }
        // removeAll drops every element equal to a collected size, including equal copies
        // elsewhere in the list.
        sizes.removeAll(smaller);
        Collections.reverse(sizes);
        if (keepSmaller) {
            sizes.addAll(smaller);
        }
    }

    // Moves the sizes larger than the bound (taken from the start) out of the list
    // and optionally appends them again.
    public static void orderBelowSize(List sizes, Size bound, boolean keepLarger) {
        ArrayList larger = new ArrayList<>();
        // Example: [4000x3000, 1920x1080, 640x480] with bound 1280x720. The first two exceed it
        // and are collected, reversed to [1920x1080, 4000x3000] by the inserts at index 0. The
        // walk stops at 640x480. With keepLarger the result is [640x480, 1920x1080, 4000x3000].
        for (int i = 0; i < sizes.size(); i++) {
            Size size = (Size) sizes.get(i);
            if (size.getWidth() <= bound.getWidth() && size.getHeight() <= bound.getHeight()) {
                break;
            }
            larger.add(0, size);
        }
        sizes.removeAll(larger);
        if (keepLarger) {
            sizes.addAll(larger);
        }
    }

    public TypedHandler(OptionsAdapter viewModel, StoreItemModel storeItemModel, ActionParams hold, int ss) {
        byte b = 24;
        // Kind 24 layout read by onOptionClick: options adapter in tertiary, option model in
        // primary and holder parameters in secondary.
        kind = b = 24;
        tertiary = viewModel;
        primary = storeItemModel;
        secondary = hold;
    }

    /**
     * Builds the client's opening WebSocket request as bytes. primary holds the target URI,
     * secondary the Sec-WebSocket-Key value and tertiary a map of extra headers.
     */
    public final byte[] buildHandshakeRequest() {
        HashMap additionalHeaders = (HashMap) tertiary;
        URI uri = (URI) primary;
        String path = uri.getPath();
        String query = uri.getQuery();
        // The request target is the URI path followed by "?query" when a query exists. A null
        // query adds nothing.
        String xPath = FragmentTransactionFactory.beginPathBuilder(path).append(query == null ? "" : "?".concat(query)).toString();
        String host = uri.getHost();
        // The Host header includes the port only when the URI names one. Example: host h with port
        // 8080 gives "h:8080"; with no port, getPort returns -1 and the header is just "h".
        String hostHeader = uri.getPort() != -1 ? host + ":" + uri.getPort() : host;

        // A LinkedHashMap keeps headers in insertion order, so the five fixed headers are written
        // first and in this order.
        LinkedHashMap headers = new LinkedHashMap();
        headers.put("Host", hostHeader);
        headers.put("Upgrade", "websocket");
        headers.put("Connection", "Upgrade");
        headers.put("Sec-WebSocket-Version", "13");
        headers.put("Sec-WebSocket-Key", (String) secondary);

        // An extra header is added only when no header of exactly the same name already exists, so
        // it cannot replace a fixed one.
        for (String entry : (Set<String>) additionalHeaders.keySet()) {
            if (!headers.containsKey(entry)) {
                headers.put(entry, (String) additionalHeaders.get(entry));
            }
        }

        String request = Analytics.formatRequestLine("GET ", xPath, " HTTP/1.1\r\n");
        StringBuilder str = new StringBuilder(request);
        String headerLines = new String();

        for (String name : (Set<String>) headers.keySet()) {
            headerLines = Analytics.concat(Analytics.concat(headerLines, name, ": "), (String) headers.get(name), "\r\n");
        }

        // The extra CRLF adds the blank line that ends the HTTP/1.1 header block. The text is
        // encoded with the platform default charset.
        byte[] bytes = str.append(headerLines).toString().concat("\r\n").getBytes(Charset.defaultCharset());
        byte[] result = new byte[bytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        return result;
    }

    /**
     * Expects a map keyed by lowercase header names, with the Upgrade value "websocket" and the
     * Connection value "upgrade". Comparison is exact, so other casings fail. Upgrade is checked
     * before Connection, so only the first missing field is reported.
     */
    public static void validateUpgradeHeaders(HashMap map) {
        if (!"websocket".equals(map.get("upgrade"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        } else if (!"upgrade".equals(map.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    public static void checkHandshakeStatus(String statusMessage) {
        // Takes the three characters after "HTTP/1.1 ". Example: "HTTP/1.1 101 Switching
        // Protocols" gives 101, the only status that returns normally. A line shorter than 12
        // characters throws StringIndexOutOfBoundsException. Non-digits there throw
        // NumberFormatException.
        String substring = statusMessage.substring(9, 12);
        int status = Integer.parseInt(substring);

        switch (status) {
            case 101:
                return;
            case 404:
                throw new HandshakeException("connection failed: 404 not found");
            case 407:
                throw new HandshakeException("connection failed: proxy authentication not supported");
            default:
                throw new HandshakeException(KeyFormatter2.withCode(status, "connection failed: unknown status code "));
        }
    }

    @Override
    public final void onComplete(Object result) {
        // Continues a chain of sign-in steps. Each branch passes this handler on as the next
        // step's callback, so the same instance receives the later results.
        switch (kind) {
            case 26:
                // Kind 26 turns a token response into an AuthToken of type "Bearer" with its
                // expiry. It submits it as a "password" credential with isNewUser false and the
                // callback from primary.
                TokenResponse tokenResponse = (TokenResponse) result;
                AuthToken token = new AuthToken(tokenResponse.refreshToken, tokenResponse.idToken, Long.valueOf(tokenResponse.expiresIn), "Bearer");
                CallbackWrapper tokenCallback = (CallbackWrapper) primary;
                Boolean isNewUser = Boolean.FALSE;
                ((DismissCallback) tertiary).submitCredential(token, null, "password", isNewUser, null, tokenCallback, this);
                break;
            case 27:
                // Kind 27 hands the response to processResponse on the DismissCallback in the
                // tertiary slot of the MultiTypeHolder4 held in tertiary.
                ApiResponse apiResponse = (ApiResponse) result;
                CallbackWrapper responseCallback = (CallbackWrapper) primary;
                DismissCallback.processResponse((DismissCallback) ((MultiTypeHolder4) tertiary).tertiary, apiResponse, responseCallback, this);
                break;
            default:
                // The default branch builds a profile change for the signed-in user from the
                // LinkInfo in primary. requireNonNull makes a token without an id stop here,
                // before any request is built.
                AuthToken authToken = (AuthToken) result;
                ProfileUpdateRequest profileChange = new ProfileUpdateRequest((byte) 27);
                ArrayList removedFields = ((FieldList) profileChange.fieldList).names;
                String localId = authToken.token;
                Preconditions3.requireNonNull(localId);
                profileChange.userId = localId;
                LinkInfo linkInfo = (LinkInfo) primary;

                String linkLabel = linkInfo.label;
                // Display name: a non-null label sets it. With no label, DISPLAY_NAME is listed
                // for removal only when cacheEnabled is true. No label and no flag leave the field
                // out of the request.
                if (linkInfo.cacheEnabled || linkLabel != null) {
                    if (linkLabel != null) {
                        profileChange.displayName = linkLabel;
                    } else {
                        removedFields.add("DISPLAY_NAME");
                    }
                }

                // Photo follows the same pattern, gated on visible or a non-null uri, but the
                // value copied is url. A null url lists PHOTO_URL for removal.
                if (linkInfo.visible || linkInfo.uri != null) {
                    String linkUrl = linkInfo.url;
                    if (linkUrl != null) {
                        profileChange.photoUrl = linkUrl;
                    } else {
                        removedFields.add("PHOTO_URL");
                    }
                }

                DismissCallback dismissCallback = (DismissCallback) tertiary;
                String uid = authToken.token;
                UserIdRequest userIdRequest = new UserIdRequest(uid);
                // The request is sent by the transport with a kind-24 callback carrying the token,
                // the prepared change and the CallbackWrapper from secondary.
                ProfileUpdateCallback requestCallback = new ProfileUpdateCallback(dismissCallback, this, (CallbackWrapper) secondary, authToken, profileChange, (byte) 24, false);
                ((ApiTransport) dismissCallback.transport).convertToSchemaVersion(userIdRequest, requestCallback);
                break;
        }

    }

    @Override
    public final void onFailure(Throwable e) {
        ((StreamStateObserver) this.tertiary).pendingFuture = null;
        ArrayList pendingPublishers = (ArrayList) this.primary;

        if (!pendingPublishers.isEmpty()) {
            for (Object pendingPublisher : pendingPublishers) {
                ViewControllerListener controller = (ViewControllerListener) pendingPublisher;
                ((ViewController) this.secondary).setListener(controller);
            }
            pendingPublishers.clear();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Void value = (Void) result;
        StreamStateObserver streamStateObserver = (StreamStateObserver) this.tertiary;
        streamStateObserver.pendingFuture = null;
    }

    public final ChildKey resolveRoot() {
        TypedHandler key = (TypedHandler) secondary;
        Codec name = (Codec) primary;
        // Rebuilds the full path by recursing to the root and appending each name on the way back.
        // Example: an unnamed root, then a, then b. The root gives EMPTY, a gives EMPTY.child(a)
        // and b gives that.child(b). A named root starts from new ChildKey(name).
        return key != null ? key.resolveRoot().child(name) : (name != null ? new ChildKey(name) : ChildKey.EMPTY);
    }

    public final ArrayList getSupportedOutputSizes(OutputConfig config) {
        // Chooses output sizes for one configuration. A custom list wins outright. Without a
        // selector, sizes are filtered by area and ordered by ratio and target size. With a
        // selector, ratio groups are filtered by max area and reordered by the selector's
        // strategy.
        ViewController controller = (ViewController) primary;
        OptionStore options = (OptionStore) config;
        // A custom size list, when configured, is returned as a copy with no filtering or
        // ordering.
        List customSizes = (List) options.getOption(OptionStore.OPTION_CUSTOM_SIZES, null);
        ArrayList customList = customSizes != null ? new ArrayList<>(customSizes) : null;
        if (customList != null) {
            return customList;
        }
        SizeSelector selector = (SizeSelector) options.getOption(OptionStore.OPTION_SELECTOR, null);
        List sizesByFormat = (List) options.getOption(OptionStore.OPTION_SIZES_BY_FORMAT, null);
        int format = config.getInputFormat();

        // Sizes configured for this input format, if any
        Size[] formatSizes = null;
        if (sizesByFormat != null) {
            // Only the first pair whose integer key equals the input format is used.
            for (Object entry : sizesByFormat) {
                Pair pair = (Pair) entry;
                if (((Integer) pair.first).intValue() == format) {
                    formatSizes = (Size[]) pair.second;
                    break;
                }
            }
        }
        List formatList = formatSizes == null ? null : Arrays.asList(formatSizes);
        // With no configured sizes for the format, the controller's list for that format is used
        // instead.
        List candidates = formatList == null ? controller.getItemsAt(format) : formatList;
        ArrayList sortedSizes = new ArrayList<>(candidates);
        Collections.sort(sortedSizes, new SizeComparator(true));
        // An empty list only triggers a log level check here. The path without a selector then
        // returns it empty.
        if (sortedSizes.isEmpty()) {
            AppLog.isLoggable(5, "SupportedOutputSizesCollector");
        }

        if (selector == null) {
            ResolutionConfig resolutionConfig = (ResolutionConfig) tertiary;
            if (sortedSizes.isEmpty()) {
                return sortedSizes;
            }
            // Both this path and its filter take the first entry after sorting as the largest
            // size.
            ArrayList descending = new ArrayList<>(sortedSizes);
            Collections.sort(descending, new SizeComparator(true));
            ArrayList filtered = new ArrayList<>();
            Size maxSize = (Size) options.getOption(OptionStore.OPTION_MAX_SIZE, null);
            Size largest = (Size) descending.get(0);
            // The requested max is capped to the largest available size. Example: largest
            // 1920x1080 (2,073,600) against a max of 4000x3000 (12,000,000) makes 1920x1080 the
            // max. With no max set, the largest size is used.
            if (maxSize != null) {
                if (SizeUtils.getArea(largest) < maxSize.getHeight() * maxSize.getWidth()) {
                    maxSize = largest;
                }
            } else {
                maxSize = largest;
            }
            Size targetSize = resolutionConfig.resolveTargetSize(options);
            Size minSize = SizeUtils.DEFAULT_MIN_SIZE;
            int minArea = SizeUtils.getArea(minSize);
            // The minimum is the default unless the max area is below the default's area, which
            // switches to the fallback minimum. A target smaller than the default minimum lowers
            // the minimum to the target.
            if (SizeUtils.getArea(maxSize) < minArea) {
                minSize = SizeUtils.FALLBACK_MIN_SIZE;
            } else if (targetSize != null && targetSize.getHeight() * targetSize.getWidth() < minArea) {
                minSize = targetSize;
            }
            for (Object o : descending) {
                Size candidate = (Size) o;
                // Keeps sizes whose area lies between the minimum and maximum, inclusive, and
                // drops exact duplicates.
                if (SizeUtils.getArea(candidate) <= maxSize.getHeight() * maxSize.getWidth()
                        && candidate.getHeight() * candidate.getWidth() >= SizeUtils.getArea(minSize)
                        && !filtered.contains(candidate)) {
                    filtered.add(candidate);
                }
            }
            if (!filtered.isEmpty()) {
                ConfigOption ratioKey = OptionStore.OPTION_ASPECT_RATIO;
                Rational rational;
                // An explicit aspect option is turned into a ratio by orientation. Otherwise a
                // target size picks the first listed ratio compatible with it, falling back to the
                // target's own ratio. With neither, there is no ratio.
                if (options.containsOption(ratioKey)) {
                    rational = ratioForAspect((Integer) options.requireOption(ratioKey), resolutionConfig.landscape);
                } else {
                    Size target = resolutionConfig.resolveTargetSize(options);
                    if (target != null) {
                        // First known ratio matching the target size, else the target's own ratio
                        ArrayList ratios = collectUniqueRatios(filtered);
                        rational = new Rational(target.getWidth(), target.getHeight());
                        for (Object ratio : ratios) {
                            if (AspectRatioUtils.isSizeCompatible((Rational) ratio, target)) {
                                rational = (Rational) ratio;
                                break;
                            }
                        }
                    } else {
                        rational = null;
                    }
                }
                // The default size stands in for a missing target only for ordering below; the
                // area filter has already run.
                if (targetSize == null) {
                    targetSize = (Size) options.getOption(OptionStore.OPTION_DEFAULT_SIZE, null);
                }
                ArrayList result = new ArrayList<>();
                // Without a ratio, the filtered list keeps its sorted order and is reordered
                // around the target by orderAboveSize when a target exists. With neither ratio nor
                // target, it is returned as filtered.
                if (rational == null) {
                    result.addAll(filtered);
                    if (targetSize != null) {
                        orderAboveSize(result, targetSize, true);
                        return result;
                    }
                } else {
                    // Each ratio group is ordered around the target separately before the groups
                    // are merged.
                    HashMap groups = groupByAspectRatio(filtered);
                    if (targetSize != null) {
                        for (Rational ratio : (Set<Rational>) groups.keySet()) {
                            orderAboveSize((List) groups.get(ratio), targetSize, true);
                        }
                    }
                    ArrayList ratioList = new ArrayList<>(groups.keySet());
                    Rational fullRatio = (Rational) resolutionConfig.ratio;
                    // RatioComparator ranks groups against the chosen ratio and the ratio stored
                    // in resolutionConfig. Groups are then joined in that rank. A size compatible
                    // with several ratios keeps only its first position.
                    Collections.sort(ratioList, new RatioComparator(rational, fullRatio));
                    for (Object ratio : ratioList) {
                        for (Size size : (List<Size>) groups.get((Rational) ratio)) {
                            if (!result.contains(size)) {
                                result.add(size);
                            }
                        }
                    }
                }
                return result;
            }
            // Reached only when the area bounds removed every size. A description of the bounds
            // and the initial list is built, and null is returned, unlike the empty list returned
            // earlier.
            Diagnostics.describe("All supported output sizes are filtered out according to current resolution selection settings. \nminSize = ",
                    minSize, "\nmaxSize = ", maxSize, "\ninitial size list: ", descending);
            return null;
        }

        // Path taken when a selector is configured.
        Size maxSize = (Size) options.getOption(OptionStore.OPTION_MAX_SIZE, null);
        options.getRotation(0);
        if (!(Boolean) config.getOption(OutputConfig.OPTION_ENABLED, Boolean.FALSE)) {
            config.getInputFormat();
        }
        config.toString();
        sortedSizes.toString();
        AppLog.isLoggable(3, "SupportedOutputSizesCollector");
        SizeSelector requiredSelector = (SizeSelector) options.requireOption(OptionStore.OPTION_SELECTOR);
        Rational fullRatio = (Rational) secondary;
        requiredSelector.getClass();
        HashMap groups = groupByAspectRatio(sortedSizes);
        // The preferred ratio is 4:3 when the ratio in secondary is landscape or missing, else
        // 3:4.
        Rational preferred = ratioForAspect(0, fullRatio == null || fullRatio.getNumerator() >= fullRatio.getDenominator());
        ArrayList ratioList = new ArrayList<>(groups.keySet());
        Collections.sort(ratioList, new RatioComparator(preferred, fullRatio));
        // Ratio groups are stored in ranked order in a LinkedHashMap, so the final join follows
        // that rank.
        LinkedHashMap ordered = new LinkedHashMap<>();
        for (Object o : ratioList) {
            Rational ratio = (Rational) o;
            ordered.put(ratio, (List) groups.get(ratio));
        }
        // A configured max drops larger-area sizes from each group in place, so the ordered map
        // sees the trimmed lists.
        if (maxSize != null) {
            Size fallbackSize = SizeUtils.FALLBACK_MIN_SIZE;
            int maxArea = maxSize.getHeight() * maxSize.getWidth();
            for (Rational ratio : (Set<Rational>) ordered.keySet()) {
                List group = (List) ordered.get(ratio);
                ArrayList kept = new ArrayList<>();
                for (Size size : (List<Size>) group) {
                    if (SizeUtils.getArea(size) <= maxArea) {
                        kept.add(size);
                    }
                }
                group.clear();
                group.addAll(kept);
            }
        }
        SizeStrategy strategy = requiredSelector.strategy;
        for (Rational ratio : (Set<Rational>) ordered.keySet()) {
            List group = (List) ordered.get(ratio);
            if (!group.isEmpty()) {
                // fallbackRule maps only to rule 0 or 1. Rule 0 narrows a group to the exact bound
                // size when present and empties it otherwise. Rule 1 orders the group around the
                // bound and keeps smaller sizes at the end. The DEFAULT strategy leaves every
                // group unchanged.
                int rule = strategy.fallbackRule ? 1 : 0;
                if (strategy != SizeStrategy.DEFAULT) {
                    Size bound = strategy.boundSize;
                    switch (rule) {
                        case 0:
                            boolean contains = group.contains(bound);
                            group.clear();
                            if (contains) {
                                group.add(bound);
                            }
                            break;
                        case 1:
                            orderAboveSize(group, bound, true);
                            break;
                        case 2:
                            orderAboveSize(group, bound, false);
                            break;
                        case 3:
                            orderBelowSize(group, bound, true);
                            break;
                        case 4:
                            orderBelowSize(group, bound, false);
                            break;
                    }
                }
            }
        }
        ArrayList result = new ArrayList<>();
        // Groups are joined in ranked order, skipping sizes already added from an earlier group.
        for (Object value : ordered.values()) {
            for (Size size : (List<Size>) value) {
                if (!result.contains(size)) {
                    result.add(size);
                }
            }
        }
        return result;
    }

    public final List resolveListenResult(ListenFilter result) {
        // A null result means the listen succeeded. The task runner then runs a kind-2 operation
        // on the stored sync point, or a kind-1 operation on the query path when no sync point was
        // found. Any other result is logged and passed to listenComplete as the error for the
        // query.
        SyncTree tree = (SyncTree) tertiary;
        Callback2 taskRunner = tree.taskRunner;
        ListenTarget target = (ListenTarget) primary;

        if (result == null) {
            QuerySpec spec = target.query;
            SyncPointHandle queryRef = (SyncPointHandle) secondary;
            return queryRef != null ? (List) taskRunner.runTask(new ListenOperation(tree, queryRef, (byte) 2)) : (List) taskRunner.runTask(new ListenOperation(tree, spec.path, (byte) 1));
        } else {
            tree.logger.logDebug("Listen at " + target.query.path + " failed: " + result.toString());
            return tree.listenComplete(target.query, null, result);
        }
    }

    public final TypedHandler descend(ChildKey key) {
        // Walks the key one segment at a time and builds a chain of kind-17 handles under this
        // one. An existing child node is reused. A missing one gets a fresh TreeNode that is not
        // yet linked to its parent; prune links it once it holds data. Example: key a/b yields the
        // handle for b, whose parent is a's handle.
        Codec front = key.getFront();
        Object typedHandler = this;

        for (; front != null; front = key.getFront()) {
            TreeNode node = (TreeNode) ((TypedHandler) typedHandler).tertiary;
            TreeNode child = node.children.containsKey(front) ? (TreeNode) node.children.get(front) : new TreeNode();
            typedHandler = new TypedHandler((byte) 17, front, typedHandler, child);
            key = key.popFront();
        }

        return (TypedHandler) typedHandler;
    }

    public final void prune() {
        // Brings this node's link in its parent into line with its contents, then repeats upward.
        // An empty node (no value, no children) is unlinked. A non-empty node missing from its
        // parent is added. The recursion stops at the root or at the first parent already correct.
        TreeNode node = (TreeNode) tertiary;
        TypedHandler parent = (TypedHandler) secondary;

        if (parent != null) {
            Codec name = (Codec) primary;
            TreeNode parentNode = (TreeNode) parent.tertiary;
            byte empty = node.value == null && node.children.isEmpty() ? (byte) 1 : (byte) 0;
            HashMap children = parentNode.children;
            boolean contains = children.containsKey(name);

            if (empty != 0) {
                if (contains) {
                    children.remove(name);
                    parent.prune();
                }
            } else if (!contains) {
                children.put(name, node);
                parent.prune();
            }
        }
    }

    public final int forEachRow(Consumer2 consumer2) {
        // Runs the query and passes each row's cursor to the consumer, counting rows. The cursor
        // is closed on normal exit and on any throw. A close failure during a throw is added as
        // suppressed to the original error, which is rethrown.
        Cursor cursor = queryCursor();
        int count = 0;

        try {
            while (cursor.moveToNext()) {
                ++count;
                consumer2.accept(cursor);
            }
        } catch (Throwable e) {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }

            throw e;
        }

        cursor.close();
        return count;
    }

    public final void forEachDescendant(DescendantVisitor listener, boolean changeSnapshot) {
        // Visits this node first when changeSnapshot is true, then each child depth-first with
        // true, so only the starting node can be skipped. Children are copied to an array first,
        // so the visitor may change the child map without breaking the loop.
        if (changeSnapshot) {
            ((FirestoreWriter) listener.writer).onVisit(this);
        }

        Object[] entries = ((TreeNode) tertiary).children.entrySet().toArray();

        for (int i = 0; i < entries.length; ++i) {
            Map.Entry entry = (Map.Entry) entries[i];
            TypedHandler child = new TypedHandler((byte) 17, (Codec) entry.getKey(), this, (TreeNode) entry.getValue());
            child.forEachDescendant(listener, true);
        }
    }

    public final TopicSnapshot createSnapshot() {
        // Packs primary as the list, secondary as metadata and tertiary unchanged into a
        // TopicSnapshot; the slots must hold those types.
        return new TopicSnapshot((List) this.primary, (Metadata) this.secondary, this.tertiary);
    }

    public TypedHandler(SQLiteDatabase database, String queryString) {
        byte type = (byte) 10;
        // Kind 10 keeps the database in primary and the SQL in secondary. setQueryArguments fills
        // tertiary.
        kind = type = (byte) 10;
        primary = database;
        secondary = queryString;
    }

    @Override
    public final void onSample(ByteReader byteReader) {
        ((TimestampRollover) secondary).getClass();

        String TAG = Constants.TAG;

        long timeUs;
        synchronized (secondary) {
            long lastTimestampUs = ((TimestampRollover) secondary).lastTimestamp;
            // Both values are read under the rollover's lock. -Long.MAX_VALUE marks an unset
            // value. With a last timestamp set, the sample time is that plus the offset; otherwise
            // the current timestamp is used.
            timeUs = lastTimestampUs != -Long.MAX_VALUE ? lastTimestampUs + ((TimestampRollover) secondary).timeOffset : ((TimestampRollover) secondary).getCurrentTimestamp();
        }

        long offset;
        synchronized (secondary) {
            offset = ((TimestampRollover) secondary).timeOffset;
        }

        // Samples arriving before both the time and the offset are known are dropped.
        if (timeUs != -Long.MAX_VALUE && offset != -Long.MAX_VALUE) {
            Format format = (Format) primary;

            // When the offset differs from the format's bitrate field, a copy of the format with
            // bitrate set to the offset replaces primary and is sent to the track before the
            // sample.
            if (offset != format.bitrate) {
                FormatBuilder formatBuilder = format.toBuilder();
                formatBuilder.bitrate = offset;
                primary = new Format(formatBuilder);

                ((SampleWriter) tertiary).setFormat((Format) primary);
            }

            int size = byteReader.size();

            ((SampleWriter) tertiary).sampleData(size, byteReader);
            ((SampleWriter) tertiary).sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    @Override
    public final void onPrepared(TimestampRollover timestampRollover, TrackRegistry trackRegistry, PreparationContext preparationContext) {
        byte trackType = 5;
        secondary = timestampRollover;
        preparationContext.begin();
        preparationContext.commit();
        tertiary = trackRegistry.track(preparationContext.trackId, trackType);
        ((SampleWriter) tertiary).setFormat((Format) primary);
    }

    public final void setQueryArguments(Object... args) {
        // Each call replaces earlier arguments. queryCursor uses them only if this runs before it.
        tertiary = new QueryArguments(args, (byte) 1);
    }

    @Override
    public final String toString() {
        StringBuilder builder;
        switch (kind) {
            // Kind 17 prints the segment name, or "<anon>" for an unnamed handle, then the node's
            // subtree indented with tabs. Other kinds use Object's default.
            case 17:
                Codec orphanNode = (Codec) primary;
                String nodeContent = orphanNode == null ? "<anon>" : orphanNode.name;
                builder = new StringBuilder(Analytics.appendAll("", nodeContent, "\n"));
                return builder.append(((TreeNode) tertiary).describe("\t")).toString();
            default:
                return super.toString();
        }
    }

    public final Cursor queryCursor() {
        String queryString = (String) secondary;
        QueryArguments arguments = (QueryArguments) tertiary;
        SQLiteDatabase database = (SQLiteDatabase) primary;
        // With arguments set, they are passed as the cursor factory to rawQueryWithFactory.
        // Without them, a plain rawQuery runs with no bind arguments.
        return arguments != null ? database.rawQueryWithFactory(arguments, queryString, null, null) : database.rawQuery(queryString, null);
    }

    @Override
    public final void onLog(String s) {
        // Kinds 26 and 27 forward the message to the MultiTypeHolder4 in secondary. Any other kind
        // turns it into a status and reports it as a failure through the CallbackWrapper in
        // secondary.
        switch (kind) {
            case 26:
                ((MultiTypeHolder4) secondary).onLog(s);
                break;
            case 27:
                ((MultiTypeHolder4) secondary).onLog(s);
                break;
            default:
                ((CallbackWrapper) secondary).sendFailure(CharsetUtil.toStatus(s));
                break;
        }

    }
}
