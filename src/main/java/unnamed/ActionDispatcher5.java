/*
 * Routes many unrelated UI and library callbacks through one class: the byte kind chosen at
 * construction picks the branch each callback runs, and target holds the object that branch casts
 * and acts on, so target must have that kind's type before the callback fires. The same class also
 * turns user data into InnerExpression trees: parseObject and parseMap convert input to plain
 * values, then parseValue recurses through maps and lists, adding written paths to the binding's
 * fieldMask and transform sentinels to its fieldTransforms, with target as the DatabaseId that
 * references are checked against. onSubscribe, onSuccess and onError pass straight through to
 * target cast as a SingleObserver, and parseSettings chooses a settings parser by version.
 */
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.Reference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDispatcher5 implements ClickHandler, OnOptionClickListener, Finishable, ClickListener3, ActionCallbacks, Dismissable, TransitionListener2, Listener, SingleObserver, MaybeObserver, PlaybackListener, View.OnLongClickListener, MenuBuilder.Callback {
    /**
     * Picks the branch inside each callback, and each method reads it on its own terms: kind 2
     * means DownloadWaitFragment in finish2 and onCancel, but onClick sends kind 2 to its
     * LoadingDialog default.
     */
    public final byte kind;
    /**
     * The object the selected branch casts and acts on; the kind-only constructor leaves it null,
     * so it must be assigned before any callback reaches a branch that dereferences it.
     */
    public Object target;

    public ActionDispatcher5(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 sends a report from ReportFragment, 11 asks the trial fragment's callback to go
        // back with 26, 16 leaves the streak checkpoint screen, 17 loads the next calendar month,
        // and every other kind hides a LoadingDialog.
        byte k = this.kind;
        int index = 0;
        if (k != 1) {
            if (k == 11) {
                Free3DaysTrialFragment fragment11 = (Free3DaysTrialFragment)this.target;
                if (fragment11.callback != null) {
                    fragment11.callback.navigateBack(26);
                }
                return;
            } else if (k == 16) {
                ((StreakCheckpointFragment)this.target).exitHostScreen();
                return;
            } else if (k == 17) {
                // For kind 17 target is a GlobalLayoutTask whose own target is the calendar; while
                // loadRequested is set the click is ignored, otherwise the month after
                // selectedDate is loaded with mode 1.
                StreakCalendarFragment fragment6 = ((StreakCalendarFragment)((GlobalLayoutTask)this.target).target);
                if (!fragment6.loadRequested) {
                    fragment6.loadCalendarMonth(fragment6.selectedDate.plusMonths(1L), 1);
                }
                return;
            } else {
                ((LoadingDialog)this.target).setVisible(false);
                return;
            }
        }
        ReportFragment fragment = (ReportFragment)this.target;
        // A null array from buildReportJson ends the click before any dialog wiring or sending.
        JSONArray arr = fragment.buildReportJson();
        if (arr == null) return;
        // A kind-4 handler wrapping this dispatcher becomes the holder's primary; the kind-10
        // holder is created on the first click and kept on the fragment, so later clicks only
        // replace primary.
        ViewActionHandler controller = new ViewActionHandler(this, (byte) 4);
        TaggedHolder holder = fragment.dialogHolder;
        if (holder == null) {
            holder = new TaggedHolder((byte) 10);
            fragment.dialogHolder = holder;
        }

        holder.primary = controller;
        Context ctx = fragment.getContext();
        int appId = fragment.appId;
        WordPhraseDescription unitItem = fragment.unitItem;
        int type = fragment.reportType;
        try {
            // An empty array sends nothing, and the item loop below then runs zero times.
            if (arr.length() > 0) {
                JSONObject report = new JSONObject();
                String s = "null";
                // Maps reportType to the "what" field: 1 and 5 give "course", 2 and 3 give
                // "native", and any other type keeps the literal string "null". Trace type 3: 3 !=
                // 1 enters this branch, the test type != 2 && type != 3 fails, so "native" is
                // chosen.
                if (type != 1) {
                    if (type != 2 && type != 3) {
                        if (type == 5) {
                            s = "course";
                        }
                    }
                    else {
                        s = "native";
                    }
                }
                else {
                    s = "course";
                }

                report.put("what", s);
                report.put("items", arr);
                // unitItem is dereferenced here, so it must be non-null whenever the array has
                // items; the report goes out with the flag false.
                fragment.sendReport(ctx, appId, unitItem.progressId, false, report);
            }
        }
        catch(JSONException e) {
            // A JSONException while building the report is only logged; the click still falls
            // through to the item loop.
            Log.e("", "error writeUnitReport: " + e.getMessage());
        }

        // Reads every item's keys; the values themselves are not used.
        try {
            while (index < arr.length()) {
                // getJSONObject or getString throws on the first item that is not an object or
                // lacks one of the three keys, and the empty catch ends the loop there without
                // logging.
                JSONObject item = arr.getJSONObject(index);
                item.getString("type");
                item.getString("value");
                item.getString("comment");
                ++index;
            }
        }
        catch(JSONException ignored) {
        }
    }

    public ActionDispatcher5(Object object, byte kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Fixes kind 14 and makes the given observer the target, so onSubscribe, onSuccess and onError
     * reach it.
     */
    public ActionDispatcher5(Subscription subscription, SingleObserver singleObserver) {
        this.kind = 14;
        this.target = singleObserver;
    }

    /**
     * Refreshes the SheetHolder's controller, exactly as onRefresh does.
     */
    @Override
    public final void onRetry() {
        ((SheetHolder)this.target).sheetController.refresh();
    }

    /**
     * Converts input with the DEFAULT binding and parses it in the given context; an invalid
     * expression is reported with the input's class name and yields null rather than an exception,
     * so callers must check the result for null.
     */
    public final ParseResult parseMap(Map input, ImageSource context) {
        if(input.getClass().isArray()) {
            Preconditions.reportError("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
            return null;
        }

        InnerExpression expression = this.parseValue(PlainObjectMapper.convert(input, PresenterBinding.DEFAULT), context);
        if(expression.isValid()) {
            return new ParseResult(expression);
        }

        SecureRandom random = RandomUtil.random;
        Preconditions.reportError("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ".concat(input.getClass().getName()));
        return null;
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        ((SingleObserver)this.target).onSubscribe(disposable);
    }

    /**
     * Same conversion as parseMap without its validity check, returning whatever parseValue gives,
     * including null for a delete or transform sentinel.
     */
    public final InnerExpression parseObject(Object input, ImageSource context) {
        return this.parseValue(PlainObjectMapper.convert(input, PresenterBinding.DEFAULT), context);
    }

    /**
     * Kind 0 closes the illustration fragment, kind 2 finishes the host activity with a transition
     * only when resourceArg4 is 1 to 4, and every other kind decides whether a hands-free
     * vocabulary session repeats or ends.
     */
    @Override
    public final void finish2() {
        int k = this.kind;
        if(k == 0) {
            ((ReportIllustrationFragment)this.target).closeFragment();
        }
        else if(k == 2) {
            DownloadWaitFragment fragment1 = (DownloadWaitFragment)this.target;
            if(fragment1.resourceArg4 == 1 || fragment1.resourceArg4 == 2 || fragment1.resourceArg4 == 4 || fragment1.resourceArg4 == 3) {
                if(fragment1.getActivity() != null) {
                    ((AbstractActivity)fragment1.getActivity()).finishWithTransition();
                }
            }
        }
        else {
            VocabularyFragmentBase fragment0 = (VocabularyFragmentBase)this.target;
            // repeatLimit comes from the course's stored repeat count, or 1000 when the
            // pause-repeat-loop option is on. Playback restarts while the limit exceeds
            // repeatCount: limit 3 with repeatCount 2 pauses with delay 0 and advances at once,
            // while limit 3 with repeatCount 3 finishes the activity, and only if it is an
            // AbstractActivity.
            int repeatLimit = AppPreferences.getHandsFreeRepeatCount(fragment0.getActivity(), fragment0.courseType);
            if(AppPreferences.isHandsFreePauseRepeatLoop(fragment0.getActivity())) {
                repeatLimit = 1000;
            }

            if(repeatLimit > fragment0.repeatCount) {
                fragment0.pauseAfterDelay(0);
                fragment0.schedulePlaybackAdvance(0L);
            }
            else if(fragment0.getActivity() instanceof AbstractActivity) {
                ((AbstractActivity)fragment0.getActivity()).finishWithTransition();
            }
        }
    }

    /**
     * Kind 8 uses OnboardingSlideTwoFragment and any other kind OnboardingFragment; each starts a
     * review-flow request and attaches a TaskCompletionListener of kind 4 or 5 respectively, and
     * does nothing when the fragment has no activity.
     */
    @Override
    public final void notifyEvent() {
        switch(this.kind) {
            case 8: {
                OnboardingSlideTwoFragment fragment1 = (OnboardingSlideTwoFragment)this.target;
                if(fragment1.getActivity() != null) {
                    ReviewManager reviewManager1 = ReviewManagerFactory.create(fragment1.getActivity());
                    reviewManager1.requestReviewFlow().addOnCompleteListener(new TaskCompletionListener(fragment1, reviewManager1, ((byte)4)));
                }
                break;
            }
            default: {
                OnboardingFragment fragment0 = (OnboardingFragment)this.target;
                if(fragment0.getActivity() != null) {
                    ReviewManager reviewManager = ReviewManagerFactory.create(fragment0.getActivity());
                    reviewManager.requestReviewFlow().addOnCompleteListener(new TaskCompletionListener(fragment0, reviewManager, ((byte)5)));
                }
            }
        }
    }

    /**
     * Every branch returns false, so the long press is never reported as consumed. Kind 3
     * dismisses a dialog reached through a RunnableTask2's target, and any kind not listed opens a
     * help article.
     */
    @Override
    public final boolean onLongClick(View view) {
        byte k = this.kind;
        switch(k) {
            case 3: {
                ((StateHolder3)((RunnableTask2)this.target).target).dismissDialog();
                return false;
            }
            case 4: {
                RulesListenFindFragment fragment0 = (RulesListenFindFragment)this.target;
                // Kind 4 acts only while the game runs, an answer is allowed, sound words remain
                // and remainingCount is positive; otherwise the press is ignored.
                if(!fragment0.gameActive || !fragment0.canAnswer() || fragment0.currentIndex >= fragment0.soundWordIds.size() || fragment0.remainingCount <= 0) {
                    return false;
                }

                // Finds the item whose id equals the current sound word's first value; child views
                // are matched by position, so item i is handled only if the RecyclerView has a
                // child at index i.
                for(int i = 0; i < fragment0.gameWords.size(); ++i) {
                    if(((ListenFindItem)fragment0.gameWords.get(i)).id == ((IntPair)fragment0.soundWordIds.get(fragment0.currentIndex)).first && i < fragment0.recyclerView.getChildCount()) {
                        RecyclerView recycler = fragment0.recyclerView;
                        RecyclerView.ViewHolder vh = recycler.getChildViewHolder(recycler.getChildAt(i));
                        LinearLayout wordBtn = vh.itemView.findViewById(R.id.word_btn);
                        TextViewCustom txt = vh.itemView.findViewById(R.id.word_txt);
                        ((ListenFindItem)fragment0.gameWords.get(i)).enabled = false;
                        wordBtn.setClickable(false);
                        // Disables the item and its button, decrements remainingCount and shows
                        // it, fades the word out, and records a correct answer from the current
                        // pair's second and first values with 2.
                        fragment0.remainingCount = fragment0.remainingCount - 1;
                        fragment0.indexText.setText(Integer.toString(fragment0.remainingCount));
                        fragment0.fadeOut(wordBtn, txt, 1);
                        fragment0.recordCorrectAnswer(((IntPair)fragment0.soundWordIds.get(fragment0.currentIndex)).second, ((IntPair)fragment0.soundWordIds.get(fragment0.currentIndex)).first, 2);
                        ++fragment0.currentIndex;
                        // When words remain, the next recording is played (with 500L and false)
                        // and its duration kept; at the last word duration is 0. Trace with three
                        // sound words: currentIndex 2 becomes 3, duration stays 0, and
                        // saveGameResult(105, 0) is called.
                        long duration = fragment0.currentIndex < fragment0.soundWordIds.size() ? fragment0.rulesActivity.playRecordingSound(((IntPair)fragment0.soundWordIds.get(fragment0.currentIndex)).first, 500L, false).getDuration() : 0L;
                        if(fragment0.currentIndex < fragment0.soundWordIds.size()) {
                            int nextWordId = ((IntPair)fragment0.soundWordIds.get(fragment0.currentIndex)).first;
                        }

                        if(fragment0.currentIndex == fragment0.soundWordIds.size()) {
                            fragment0.saveGameResult(105, duration);
                        }

                        fragment0.focusMatchingChild();
                        return false;
                    }
                }
                return false;
            }
            case 5: {
                // Kind 5 closes the letters round at once: each enabled letter with an attached
                // child at the same position is made unclickable and faded out.
                LettersFragment fragment = (LettersFragment)this.target;
                if(!fragment.active || !fragment.isInteractive()) {
                    return false;
                }

                int i;
                for(i = 0; i < fragment.letterItems.size(); ++i) {
                    ViewGroup letters = fragment.lettersRecycler;
                    if(letters != null && letters.getChildCount() > i && ((SelectableItem)fragment.letterItems.get(i)).enabled) {
                        RecyclerView recycler = fragment.lettersRecycler;
                        RecyclerView.ViewHolder vh1 = recycler.getChildViewHolder(recycler.getChildAt(i));
                        View letterBtn = vh1.itemView.findViewById(R.id.letter_container);
                        TextViewCustom letterTxt = vh1.itemView.findViewById(R.id.letter_text);
                        letterBtn.setClickable(false);
                        fragment.fadeOut((LinearLayout) letterBtn, letterTxt, 1);
                    }
                }

                // The rows are then refreshed with mode 2, remainingCount takes the unused count,
                // selectedIndex moves one past the last letter, every unused item is disabled, and
                // the finish with 108 is scheduled using the duration of the sound word just
                // played.
                fragment.updateList(fragment.rowItems, 2);
                fragment.remainingCount = fragment.unusedItems.size();
                fragment.selectedIndex = fragment.letterItems.size();
                for(i = 0; i < fragment.unusedItems.size(); ++i) {
                    ((SelectableItem)fragment.unusedItems.get(i)).enabled = false;
                }

                fragment.resetSelection();
                fragment.scheduleFinish(108, fragment.soundHelper.playSound(fragment.soundWordId, 500L, false).getDuration());
                return false;
            }
            case 7: {
                OnboardingType3Fragment3 fragment1 = (OnboardingType3Fragment3)this.target;
                // Kind 7 stores false under pref_onboarding_skip_register with apply, which writes
                // asynchronously, then navigates back with 28; a missing preferences object or
                // editor skips only the write.
                SharedPreferences preferences = AppPreferences.getPreferences(fragment1.getActivity());
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putBoolean("pref_onboarding_skip_register", false);
                        editor.apply();
                    }
                }

                if (fragment1.callback != null) {
                    fragment1.callback.navigateBack(28);
                }
                return false;
            }
            case 9: {
                OnboardingSignInFragment2 fragment2 = (OnboardingSignInFragment2)this.target;
                if (fragment2.callback != null) {
                    fragment2.callback.hideContent();
                }
                return false;
            }
            case 12: {
                // Kind 12 logs event 106 to the default EventBus only while the fragment is
                // attached.
                if (((NoSubscriptionFragment)this.target).getActivity() != null) {
                    ExceptionFactory.logEvent(106, EventBus.getDefault());
                }
                return false;
            }
            case 19: {
                ((ReviewOptionsDialog)this.target).setVisible(false);
                return false;
            }
            case 26: {
                WriteWordFragment fragment = (WriteWordFragment)this.target;
                // Kind 26 runs only while the game is active and goPrevious returns true. It shows
                // localWord as HTML, keeps answerGame at 0 or turns any other value into 2 (1
                // becomes 2), and clears gameActive so a second long press does nothing.
                if (fragment.gameActive && fragment.goPrevious()) {
                    fragment.cancelAnimations();
                    fragment.writeTextView.setText(Html.fromHtml(fragment.localWord, 0));
                    int state = fragment.answerGame == 0 ? 0 : 2;
                    fragment.answerGame = state;
                    fragment.gameActive = false;
                    fragment.setAnswerState(state);
                    fragment.openNextScreen();
                }
                return false;
            }
            default: {
                // Any other kind reads the context through the adapter's Reference and opens the
                // help article only while the referent has not been cleared.
                Reference contextRef = ((PerformanceAdapter)this.target).contextRef;
                if (contextRef.get() != null) {
                    HelpCenter.openArticle((Context) contextRef.get(), 360037836934L);
                }
                return false;
            }
        }
    }

    @Override
    public final void onCancel() {
        // Kind 2 restarts the resource load on an attached DownloadWaitFragment, retags the
        // progress bar as progressTag plus "_bar" (tag lvl becomes lvl_bar), resets its drawables
        // and hides the retry view; any other kind treats target as a vocabulary fragment.
        switch(this.kind) {
            case 2: {
                DownloadWaitFragment fragment = (DownloadWaitFragment)this.target;
                if(fragment.getActivity() != null) {
                    fragment.loadLevelResources();
                    fragment.progressBar.setTag(fragment.progressTag + "_bar");
                    fragment.setActiveProgressDrawables();
                    fragment.retryView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                VocabularyFragmentBase fragment = (VocabularyFragmentBase)this.target;
                // Playback resumes unless the user paused it, and showExitDialog is cleared either
                // way.
                if(!fragment.pausedByUser) {
                    fragment.startPlayback();
                }
                fragment.showExitDialog = false;
            }
        }
    }

    @Override
    public final void onStart() {
    }

    // PlaybackListener's other hooks: no kind of this class is given to an AudioPlayer as its
    // listener, so the end of a clip has nothing to do here.
    @Override
    public final void onPlaybackComplete() {
    }

    @Override
    public final void onPlaybackEnded() {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returning false leaves the menu item unhandled by this dispatcher.
        return false;
    }

    /**
     * Reads the write path and binding from the context; the binding gathers fieldMask paths and
     * fieldTransforms across the whole recursion, so every child context of one parse carries the
     * same binding.
     */
    public final InnerExpression parseValue(Object input, ImageSource context) {
        FieldPath path = (FieldPath)context.path;
        PresenterBinding binding = (PresenterBinding)context.config;
        if(input instanceof Map) {
            if(((Map)input).isEmpty()) {
                // An empty map records its own non-root path in fieldMask, so it is written as an
                // empty value; a non-empty map records nothing itself and leaves its leaves to add
                // their paths. Trace: {"a": {}} masks a, while {"a": {"b": 1}} masks only a.b.
                if(path != null && !path.isEmpty()) {
                    ((HashSet)binding.fieldMask).add(path);
                }

                return (InnerExpression)InnerExpression.builder().setEmptyMap(MapFactory.emptyMap()).build();
            }

            ValueMap fields = MapFactory.newMap();
            // Keys must be strings; each value is parsed with the path extended by its key in a
            // non-array context, and a null result (a delete or transform sentinel) leaves the key
            // out of the map.
            for(Map.Entry entry : (Set<Map.Entry>)((Map)input).entrySet()) {
                if(!(entry.getKey() instanceof String)) {
                    throw context.createException(String.format("Non-String Map key (%s) is not allowed", entry.getValue()));
                }

                String key = (String)entry.getKey();
                Object fieldValue = entry.getValue();
                FieldPath childPath = path == null ? null : (FieldPath)path.append(key);
                ImageSource childContext = new ImageSource(binding, childPath, false);
                childContext.enterField(key);
                InnerExpression parsed = this.parseValue(fieldValue, childContext);
                if(parsed != null) {
                    fields.put(key, parsed);
                }
            }

            return (InnerExpression)InnerExpression.builder().setMap(fields).build();
        }

        if(input instanceof ServerTimestamps) {
            // Sentinels need a context that allows updates and a non-null path; a null path means
            // the sentinel sits inside a list, which is refused.
            ServerTimestamps sentinel = (ServerTimestamps)input;
            if(!context.isUpdateAllowed()) {
                throw context.createException(sentinel.getMethodName().concat("() can only be used with set() and update()"));
            }

            if(path == null) {
                throw context.createException(sentinel.getMethodName().concat("() is not currently supported inside arrays"));
            }

            if(sentinel instanceof DeleteFieldValue) {
                // Delete is recorded only in mode 2, by masking the path while giving no value;
                // mode 3 expects a path with segments and throws, and any other mode throws a
                // usage error.
                int mode = binding.mode;
                if(mode == 2) {
                    ((HashSet)binding.fieldMask).add(path);
                }
                else {
                    if(mode == 3) {
                        boolean hasSegments = path.segments.size() > 0 ? true : false;
                        ArgumentChecker.checkArgument(hasSegments, "FieldValue.delete() at the top level should have already been handled.");
                        throw context.createException("FieldValue.delete() can only appear at the top level of your update data");
                    }

                    throw context.createException("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
                }

                return null;
            }

            // Array-union and increment give no value: they add a FieldTransform for the path and
            // return null so the enclosing map omits the key; increment's operand is parsed on its
            // own through parseFieldValue with arrays disallowed.
            if(sentinel instanceof ArrayUnionValue) {
                ((ArrayList)binding.fieldTransforms).add(new FieldTransform(path, ArrayUnionProcessor.INSTANCE));
                return null;
            }

            if(sentinel instanceof IncrementValue) {
                InnerExpression operand = this.parseFieldValue(((IncrementValue)sentinel).operand, false);
                ValueWrapper transform = new ValueWrapper(operand);
                ((ArrayList)binding.fieldTransforms).add(new FieldTransform(path, transform));
                return null;
            }

            SecureRandom random = RandomUtil.random;
            ArgumentChecker.fail("Unknown FieldValue type: %s", sentinel.getClass().getName());
            throw null;
        }

        // Any plain value with a path is masked here, lists included; list elements get a null
        // path and so add nothing.
        if(path != null) {
            ((HashSet)binding.fieldMask).add(path);
        }

        if(input instanceof List) {
            // A list inside a list is refused unless the binding is mode 5, the mode
            // parseFieldValue uses when arrays are allowed.
            if(context.arrayElement && binding.mode != 5) {
                throw context.createException("Nested arrays are not supported");
            }

            ListValueBuilder listBuilder = ListValue.newBuilder();
            for(Object element : (List)input) {
                // Each element gets a fresh array-element context with no path; a null result is
                // stored as an explicit null so later elements keep their positions.
                ImageSource elementContext = new ImageSource(binding, null, true);
                InnerExpression parsed = this.parseValue(element, elementContext);
                if(parsed == null) {
                    parsed = (InnerExpression)InnerExpression.builder().setNull().build();
                }

                // ensureMutable must precede addValues, which writes straight into the builder's
                // instance.
                listBuilder.ensureMutable();
                ((ListValue)listBuilder.instance).addValues(parsed);
            }

            return (InnerExpression)InnerExpression.builder().setArray(listBuilder).build();
        }

        if(input == null) {
            return ExpressionPrinter.NULL_VALUE;
        }

        // Java arrays are refused here; only a List takes the branch above.
        if(input.getClass().isArray()) {
            throw context.createException("Arrays are not supported; use a List instead");
        }

        if(input instanceof DocumentReference) {
            DocumentReference reference = (DocumentReference)input;
            // References must point to the same database as target, compared by DatabaseId
            // equality; otherwise the error names both as project/database.
            DatabaseId referenceDatabase = reference.key.databaseId;
            DatabaseId ownDatabase = (DatabaseId)this.target;
            if(referenceDatabase.equals(ownDatabase)) {
                return ExpressionPrinter.fromDocumentRef(reference);
            }

            String referenceProject = referenceDatabase.projectId;
            String referenceDatabaseName = referenceDatabase.databaseId;
            String ownProject = ownDatabase.projectId;
            String ownDatabaseName = ownDatabase.databaseId;
            throw context.createException("Document reference is for database " + referenceProject + "/" + referenceDatabaseName + " but should be for database " + ownProject + "/" + ownDatabaseName);
        }

        if(input instanceof Descriptor) {
            throw context.createException("Pipeline expressions are not supported user objects");
        }

        if(input instanceof VectorValue) {
            // A vector becomes a map holding the vector type marker under __type__ and its
            // components under value; the doubles are cloned and boxed into a list, which goes
            // through the list branch with this same context.
            VectorValue vector = (VectorValue)input;
            ValueMap vectorFields = MapFactory.newMap();
            vectorFields.put("__type__", ExpressionPrinter.VECTOR_TYPE);
            ArrayList components = new ArrayList();
            double[] values = (double[])vector.values.clone();
            int length = values.length;
            for(int i = 0; i < length; ++i) {
                components.add(Double.valueOf(values[i]));
            }

            InnerExpression parsedComponents = this.parseValue(components, context);
            vectorFields.put("value", parsedComponents);
            return (InnerExpression)InnerExpression.builder().setMap(vectorFields).build();
        }

        // The min and max sentinels become one-key maps, __min__ or __max__, holding null.
        if(input instanceof MinSentinel) {
            ValueMap minFields = MapFactory.newMap();
            InnerExpression nullValue = (InnerExpression)InnerExpression.builder().setNull().build();
            minFields.put("__min__", nullValue);
            return (InnerExpression)InnerExpression.builder().setMap(minFields).build();
        }

        if(input instanceof IdentitySentinel) {
            ValueMap maxFields = MapFactory.newMap();
            InnerExpression nullValue = (InnerExpression)InnerExpression.builder().setNull().build();
            maxFields.put("__max__", nullValue);
            return (InnerExpression)InnerExpression.builder().setMap(maxFields).build();
        }

        if(input instanceof BsonObjectId) {
            BsonObjectId objectId = (BsonObjectId)input;
            ValueMap objectIdFields = MapFactory.newMap();
            InnerExpression idValue = (InnerExpression)InnerExpression.builder().setString(objectId.value).build();
            objectIdFields.put("", idValue);
            return (InnerExpression)InnerExpression.builder().setMap(objectIdFields).build();
        }

        // A timestamp is nested as __request_timestamp__ over a map of seconds and increment, both
        // integers.
        if(input instanceof BsonTimestampValue) {
            BsonTimestampValue timestamp = (BsonTimestampValue)input;
            ValueMap timestampFields = MapFactory.newMap();
            InnerExpression seconds = (InnerExpression)InnerExpression.builder().setInteger(timestamp.seconds).build();
            timestampFields.put("seconds", seconds);
            InnerExpression increment = (InnerExpression)InnerExpression.builder().setInteger(timestamp.increment).build();
            timestampFields.put("increment", increment);
            ValueMap wrapperFields = MapFactory.newMap();
            InnerExpression timestampValue = (InnerExpression)InnerExpression.builder().setMap(timestampFields).build();
            wrapperFields.put("__request_timestamp__", timestampValue);
            return (InnerExpression)InnerExpression.builder().setMap(wrapperFields).build();
        }

        if(input instanceof BinaryValue) {
            BinaryValue binary = (BinaryValue)input;
            int subtype = binary.subtype;
            // A nonzero subtype is kept by prefixing one byte to the data inside a __binary__ map:
            // subtype 4 with data ab gives the bytes 4, a, b. Subtype 0 is stored as plain binary.
            if(subtype != 0) {
                ValueMap binaryFields = MapFactory.newMap();
                byte[] subtypeBytes = {((byte)subtype)};
                ByteString2 prefix = ByteString2.copyFrom(subtypeBytes, 0, 1);
                ByteString2 bytes = prefix.concat(binary.data);
                ValueBuilder builder = InnerExpression.builder();
                builder.ensureInit();
                ((InnerExpression)builder.instance).setBinary(bytes);
                InnerExpression binaryValue = (InnerExpression)builder.build();
                binaryFields.put("__binary__", binaryValue);
                return (InnerExpression)InnerExpression.builder().setMap(binaryFields).build();
            }

            return ExpressionPrinter.fromBinary(binary);
        }

        if(input instanceof RegexValue) {
            RegexValue regex = (RegexValue)input;
            ValueMap regexFields = MapFactory.newMap();
            InnerExpression pattern = (InnerExpression)InnerExpression.builder().setString(regex.pattern).build();
            regexFields.put("pattern", pattern);
            InnerExpression options = (InnerExpression)InnerExpression.builder().setString(regex.options).build();
            regexFields.put("options", options);
            ValueMap wrapperFields = MapFactory.newMap();
            InnerExpression regexValue = (InnerExpression)InnerExpression.builder().setMap(regexFields).build();
            wrapperFields.put("__regex__", regexValue);
            return (InnerExpression)InnerExpression.builder().setMap(wrapperFields).build();
        }

        if(input instanceof StringWrapper) {
            return ExpressionPrinter.fromString(((StringWrapper)input).value);
        }

        if(input instanceof Decimal128Value) {
            return ExpressionPrinter.fromDecimal(((Decimal128Value)input).decimalString);
        }

        // Anything else goes to fromObject, and its IllegalArgumentException becomes a context
        // error naming the input's class.
        try {
            return ExpressionPrinter.fromObject(input);
        }
        catch(IllegalArgumentException unsupported) {
            SecureRandom random = RandomUtil.random;
            throw context.createException("Unsupported type: ".concat(input.getClass().getName()));
        }
    }

    /**
     * Parses a standalone value under a fresh binding (mode 5 when arrays may nest, 4 otherwise)
     * at the root path, then checks that the result is non-null and that no transform was
     * recorded; in mode 4 a delete sentinel throws a usage error.
     */
    public final InnerExpression parseFieldValue(Comparable comparable, boolean allowArrays) {
        PresenterBinding binding = new PresenterBinding(((byte)24), allowArrays ? 5 : 4);
        InnerExpression expression = this.parseObject(comparable, new ImageSource(binding, FieldPath.ROOT, false));
        ArgumentChecker.checkArgument(expression != null, "Parsed data should not be null.");
        ArgumentChecker.checkArgument(((ArrayList)binding.fieldTransforms).isEmpty(), "Field transforms should have been disallowed.");
        return expression;
    }

    @Override
    public final void onRefresh() {
        ((SheetHolder)this.target).sheetController.refresh();
    }

    /**
     * If the overflow menu is showing, the change is reported as the panel closing; otherwise the
     * window callback must accept preparing panel 0 before the menu is reported open, both under
     * feature id 108.
     */
    public final void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBar actionBar = (ToolbarActionBar)this.target;
        if(actionBar.wrapper.toolbar.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(108, menu);
            return;
        }

        WindowCallback callback = actionBar.windowCallback;
        if(callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public final void onContinue() {
        ((OnboardingType3Fragment4)this.target).callback.navigateBack(12);
    }

    // As the onboarding sheet's listener (kind 6) its footer button continues.
    @Override
    public final void onFooterButtonClicked() {
        onContinue();
    }

    /**
     * getMessage is probed first; if it throws, that throwable passes through rethrowIfFatal and
     * the observer then gets a CompositeThrowable of both instead of the original error.
     */
    @Override
    public final void onError(Throwable error) {
        try {
            error.getMessage();
        }
        catch(Throwable inner) {
            FatalErrors.rethrowIfFatal(inner);
            error = new CompositeThrowable(error, inner);
        }

        ((SingleObserver)this.target).onError(error);
    }

    @Override
    public final void onSuccess(Object value) {
        ((SingleObserver)this.target).onSuccess(value);
    }

    /**
     * Only settings_version 3 uses the AppRatingHelper parser; any other version is logged and
     * parsed by ValueRange, which the log calls default settings values. getInt throws
     * JSONException when the version is absent, and target must be the PurchaseManager handed to
     * the parser.
     */
    public final CrashlyticsSettings parseSettings(JSONObject json) throws JSONException {
        int version = json.getInt("settings_version");
        SettingsJsonParser transform;
        if(version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new ValueRange(((byte)9));
        }
        else {
            transform = new AppRatingHelper(((byte)19));
        }

        return transform.parseSettings(((PurchaseManager)this.target), json);
    }

    @Override
    public final void onSkip() {
        ((OnboardingType3Fragment4)this.target).callback.hideContent();
    }

    /** As a press's release handler it does what its long press does (the release kinds live there). */
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }
}
