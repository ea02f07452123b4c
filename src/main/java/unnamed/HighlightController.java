/*
 * Handles both tutorial steps and search-row clicks, and its fields take different roles depending
 * on the constructor. One group of constructors takes a byte array plus name-value pairs, as a
 * map, a list or both. The tutorial constructor takes an overlay, its list of action codes and an
 * item. The search constructor takes an adapter, a list item and a view holder. dispatchAction
 * reads the action code after a given index and posts the matching runnable on the overlay's
 * handler, measuring text positions for the reveal step. onOptionClick switches a search row
 * between collapsed and focused.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class HighlightController implements Dismissable, OnOptionClickListener {

    /**
     * Defaults to 0x01. The tutorial constructor sets it to 0 and the search constructor sets it
     * to the given byte. onOptionClick treats 0x2 as a phrase row and every other value as a word
     * row.
     */
    public byte type = 0x01;
    public final int position;
    /**
     * Holds the byte array, the tutorial action-code list or the search list item, depending on
     * the constructor. Each method casts it back to what its own constructor stored.
     */
    public final Object data;
    public final Object holder;
    public final Object state;
    public final boolean animate;

    public HighlightController(int position, byte[] bytes, Map map, List list, boolean flag) {
        this.position = position;
        this.data = bytes;
        this.holder = map;
        // The list is wrapped as a read-only view, not copied, so later changes to the caller's
        // list still show through state.
        this.state = list == null ? null : Collections.unmodifiableList(list);
        this.animate = flag;
    }

    public HighlightController(byte[] bytes, Map map) {
        // Uses the fixed position 0xc8 (200) and animate false, and builds the list from the map
        // so that both forms are kept.
        this(0xc8, bytes, map, toList(map), false);
    }

    public HighlightController(int position, byte[] bytes, boolean flag, List list) {
        // Builds the case-insensitive map from the list, so holder and state describe the same
        // pairs.
        this(position, bytes, toMap(list), list, flag);
    }

    /**
     * Tutorial role: type becomes 0, state is the overlay, data is the ArrayList of Integer action
     * codes, and holder is the item that dispatchAction casts to MultiTypeHolder4.
     */
    public HighlightController(TutorialOverlay overlay, ArrayList actions, MultiTypeHolder4 item, int position, boolean animate) {
        this.type = 0x0;
        this.state = overlay;
        this.data = actions;
        this.holder = item;
        this.position = position;
        this.animate = animate;
    }

    /**
     * Search role: state is the adapter, data is the WordItem or Phrase, and holder is the view
     * holder. The type byte picks which of the two onOptionClick branches applies.
     */
    public HighlightController(SearchAdapter adapter, ListItem item, int position, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, boolean animate, byte type) {
        this.type = type;
        this.state = adapter;
        this.data = item;
        this.position = position;
        this.holder = viewHolder;
        this.animate = animate;
    }

    /**
     * A null map gives null and an empty map gives an immutable empty list. Otherwise there is one
     * NameValue per entry, in the map's iteration order. A key or value that is not a String
     * throws ClassCastException.
     */
    private static List toList(Map map) {
        if (map == null) return null;
        if (map.isEmpty()) return Collections.emptyList();

        List list = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            list.add(new NameValue((String) entry.getKey(), (String) entry.getValue()));
        }
        return list;
    }

    /**
     * A null list gives null and an empty list gives an immutable empty map. Duplicate keys that
     * differ only in case collapse into one entry. For example, ("Accept","a") then ("accept","b")
     * leaves the single key "Accept" with value "b", because TreeMap.put keeps the first key and
     * replaces its value.
     */
    private static Map toMap(List list) {
        if (list == null) return null;
        if (list.isEmpty()) return Collections.emptyMap();

        // Keys are looked up without regard to case
        Map map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (NameValue entry : (List<NameValue>) list) {
            map.put(entry.key, entry.value);
        }
        return map;
    }

    /** A tutorial step's pointer has arrived at its item: the step after that index is scheduled. */
    public final void highlight(int index) {
        dispatchAction(index);
    }

    /** The same for a step whose item is its index in the action list. */
    public final void highlight(Object item) {
        // Any item that is not an Integer is ignored, and nothing is scheduled.
        if (item instanceof Integer) {
            dispatchAction((Integer) item);
        }
    }

    /**
     * Schedules the tutorial step that follows the given index in the action list.
     */
    public final void dispatchAction(int index) {
        // Only the tutorial constructor stores an overlay in state and an action list in data. For
        // the other roles these casts throw ClassCastException.
        TutorialOverlay overlay = (TutorialOverlay) state;
        int next = index + 1;
        int size = ((ArrayList<?>) data).size();
        // Schedules only when next lies in [0, size). With 5 actions, index 4 gives next 5 and
        // returns, so the sequence ends there. Index -1 gives next 0, the first action.
        if (next >= size || next < 0) return;

        // Codes that are not listed below fall through to default and schedule nothing.
        switch (((ArrayList<Integer>) data).get(next)) {
            case 0x9: {
                // Each case replaces overlay.hideRunnable, so the overlay holds only the most
                // recently scheduled step. The Handler is created on first use and binds to the
                // calling thread's Looper. A delay of 0 runs the step on a later pass of that
                // loop, not inline.
                overlay.hideRunnable = new ToggleRunnable(overlay, this.position, next, animate);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0xa: {
                // ShakeRunnable serves both 0xa and 0xb and receives the code to tell them apart.
                overlay.hideRunnable = new ShakeRunnable(overlay, this.position, animate, 0xa, next);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0xb: {
                overlay.hideRunnable = new ShakeRunnable(overlay, this.position, animate, 0xb, next);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0x6: {
                MultiTypeHolder4 item = (MultiTypeHolder4) holder;
                // The fade, sliding-menu and reveal steps read the step's item, so holder must be
                // a MultiTypeHolder4 for codes 0x5 to 0x8.
                overlay.hideRunnable = new FadeRunnable(overlay, this.position, item, animate, next);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0x7: {
                MultiTypeHolder4 item = (MultiTypeHolder4) holder;
                // SlidingMenuController serves both 0x7 and 0x8 and receives the code as its third
                // argument.
                overlay.hideRunnable = new SlidingMenuController(overlay, this.position, 0x7, item, animate, next);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0xd: {
                // Unlike the other steps, PulseRunnable is not given the next index.
                overlay.hideRunnable = new PulseRunnable(overlay, animate, this.position);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0x8: {
                MultiTypeHolder4 item = (MultiTypeHolder4) holder;
                overlay.hideRunnable = new SlidingMenuController(overlay, this.position, 0x8, item, animate, next);
                if (overlay.handler == null) overlay.handler = new Handler();
                overlay.handler.postDelayed(overlay.hideRunnable, 0);
                return;
            }
            case 0x5: {
                BaseActivity activity = overlay.activity;
                // The preference write happens before any view lookup, so it takes effect even
                // when no reveal is posted.
                AppPreferences.setTutorialScene(activity, 0xd, false);

                MultiTypeHolder4 item = (MultiTypeHolder4) holder;

                // The result is read as [start, end) of the stressed part inside primary, and
                // substring throws if it falls outside primary.
                int[] range = item.getStressedRange();

                String primary = (String) item.primary;

                View content = overlay.contentView;
                // The source view is tagged position + 0x64 and the target view position + 0x12c.
                // For position 2 these are tags 102 and 302. If either view is missing, nothing is
                // posted.
                TextView sourceView = content.findViewWithTag(position + 0x64);
                if (sourceView != null) {
                    String sourceText = sourceView.getText().toString();
                    String stressed = primary.substring(range[0], range[1]);

                    // Locate the stressed part inside the displayed text, ignoring case
                    int[] match = new int[2];
                    // Slides a window of the stressed length over the displayed text, one start
                    // index at a time, and stops at the first case-insensitive match. For "Hello
                    // World" and stressed "WOR", start 6 gives "Wor", so match is {6, 9}. If the
                    // scan finds nothing, match keeps {0, 0}.
                    int length = range[1] - range[0];
                    int start = 0;
                    while (true) {
                        if (start < sourceText.length()) {
                            int end = start + length;

                            if (end <= sourceText.length()) {
                                String candidate = sourceText.substring(start, end);
                                if (candidate.equalsIgnoreCase(stressed)) {
                                    match[0] = start;
                                    match[1] = end;
                                    break;
                                }
                            } else if (length <= sourceText.length()) {
                                String candidate = sourceText.substring(0, length);
                                if (candidate.equalsIgnoreCase(stressed)) {
                                    match[0] = start;
                                    match[1] = end - 1;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                        start++;
                    }

                    Rect bounds = new Rect();
                    Paint paint = sourceView.getPaint();

                    // Finds how far the match starts from the left of the text. It takes the
                    // prefix's ink right edge and adds half the gap between its advance width and
                    // ink width. With an advance of 50, ink left 2 and ink width 44: 46 + (50 -
                    // 44) / 2 = 49. Integer division truncates odd gaps.
                    int prefixOffset = 0;
                    if (match[0] > 0) {
                        Rect prefixBounds = new Rect();
                        paint.getTextBounds(sourceText, 0, match[0], prefixBounds);
                        float prefixWidth = paint.measureText(sourceText, 0, match[0]);
                        int prefixLeft = Math.abs(prefixBounds.left);
                        int prefixRight = prefixBounds.width() + prefixLeft;
                        prefixOffset = ((int) prefixWidth - prefixBounds.width()) / 2 + prefixRight;
                    }
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    paint.getTextBounds(sourceText, match[0], match[1], bounds);
                    int width = bounds.width();
                    int height = bounds.height();
                    // The gap from the font's line top down to the top of the match's ink. With
                    // metrics.top -30 and bounds.top -22, it gives 30 - 22 = 8.
                    int topOffset = (int) Math.abs(metrics.top) - Math.abs(bounds.top);
                    int left = Math.abs(bounds.left);
                    int[] location = new int[2];
                    sourceView.getLocationOnScreen(location);
                    // Subtracting the overlay offsets turns screen coordinates into the overlay's
                    // own coordinates.
                    int screenX = location[0] - overlay.offsetX;
                    // Horizontal centre of the matched glyphs. With screenX 100, width 40, left 1
                    // and prefixOffset 49, it gives 100 + 20 + 1 + 49 = 170.
                    int centerX = screenX + (width / 2) + left + prefixOffset;
                    int screenY = location[1] - overlay.offsetY + topOffset;
                    int halfHeight = height / 2;
                    int centerY = screenY + halfHeight;
                    View targetContent = overlay.contentView;
                    int targetTag = position + 0x12c;
                    TextView targetView = targetContent.findViewWithTag(targetTag);
                    if (targetView != null) {
                        Rect targetBounds = new Rect();
                        Paint targetPaint = targetView.getPaint();
                        Paint.FontMetrics targetMetrics = targetPaint.getFontMetrics();

                        int targetPrefixOffset = 0;
                        // The target side measures primary directly at range, with no search,
                        // using the target view's paint and position.
                        if (range[0] > 0) {
                            Rect prefixBounds = new Rect();
                            targetPaint.getTextBounds(primary, 0, range[0], prefixBounds);
                            float prefixWidth = targetPaint.measureText(primary, 0, range[0]);
                            int prefixLeft = Math.abs(prefixBounds.left);
                            int prefixRight = prefixBounds.width() + prefixLeft;
                            targetPrefixOffset = ((int) prefixWidth - prefixBounds.width()) / 2 + prefixRight;
                            prefixBounds.width();
                        }

                        targetPaint.getTextBounds(primary, range[0], range[1], targetBounds);
                        int targetWidth = targetBounds.width();
                        int targetHeight = targetBounds.height();
                        int targetTopOffset = (int) Math.abs(targetMetrics.top) - Math.abs(targetBounds.top);
                        int targetLeft = Math.abs(targetBounds.left);
                        int[] targetLocation = new int[2];
                        targetView.getLocationOnScreen(targetLocation);
                        int targetScreenX = targetLocation[0] - overlay.offsetX;
                        int targetCenterX = targetPrefixOffset + (targetWidth / 2 + targetScreenX + targetLeft);
                        int targetScreenY = targetLocation[1] - overlay.offsetY + targetTopOffset;
                        int targetCenterY = targetHeight / 2 + targetScreenY;
                        // Passes the source centre and size and the target centre and size, so the
                        // animator can move between the two text spans.
                        overlay.hideRunnable = new RevealAnimator(overlay, centerX, width, centerY, height, targetCenterX, targetCenterY, targetHeight, targetWidth, animate, next);
                        if (overlay.handler == null) overlay.handler = new Handler();
                        overlay.handler.postDelayed(overlay.hideRunnable, 0);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        // 0x2 selects the phrase branch. Every other value, including the defaults 0x01 and 0,
        // uses the word branch, which needs a SearchWordViewHolder and a WordItem.
        switch (type) {
            default: {
                SearchWordViewHolder viewHolder = (SearchWordViewHolder) holder;
                TextView textTwo = viewHolder.topTextTwo;
                ImageView soundImage = viewHolder.topSoundImage;
                ImageView favouriteImage = viewHolder.favouriteImage;
                ImageView topFavouriteImage = viewHolder.topFavouriteImage;
                SearchAdapter adapter = (SearchAdapter) state;
                int normalColor = adapter.normalColor;
                BaseActivity context = adapter.context;
                int highlightColor = adapter.highlightColor;
                int focusedId = adapter.focusedId;
                WordItem word = (WordItem) data;
                int wordId = word.id;
                // Clicking the row that is already focused collapses it and sets focusedId to -1.
                // Clicking any other row focuses it and scrolls to it.
                if (focusedId == wordId) {
                    adapter.focusedId = -1;
                    viewHolder.expandedOne.collapse();
                    viewHolder.topExpandedOne.reset();
                    viewHolder.expandedTwo.collapse();
                    viewHolder.topExpandedTwo.reset();
                    // INVISIBLE keeps the icon's space, GONE gives it up.
                    if (AppPreferences.hasFavoritesSync(context)) {
                        topFavouriteImage.setVisibility(View.VISIBLE);
                        favouriteImage.setVisibility(View.VISIBLE);

                        if (adapter.selectedIds.contains(word.id)) {
                            topFavouriteImage.setImageResource(2131232136);
                            favouriteImage.setImageResource(2131232136);
                        } else {
                            topFavouriteImage.setImageResource(2131232135);
                            favouriteImage.setImageResource(2131232135);
                        }

                        // Only the top favourite icon gets a release handler here, with action
                        // code 17.
                        new PressFeedbackListener(topFavouriteImage, true).setReleaseHandler(new MultiActionHandler(this, (byte) 17));
                    } else {
                        viewHolder.favouriteTitle.setVisibility(View.INVISIBLE);
                        topFavouriteImage.setVisibility(View.INVISIBLE);
                        favouriteImage.setVisibility(View.INVISIBLE);
                    }
                    boolean hideActions = adapter.hideActions;
                    if (hideActions) {
                        // hideActions removes the sound icon together with its space.
                        soundImage.setVisibility(View.GONE);
                    } else {
                        soundImage.setImageResource(2131232177);
                        // Here animate decides whether the sound icon is active. When true, the
                        // icon is fully opaque and gets a release handler. When false, it is
                        // dimmed to 0.6 and no handler is attached.
                        if (animate) {
                            soundImage.setAlpha(1.0f);
                            new PressFeedbackListener(soundImage, true).setReleaseHandler(new DayChangeListener(this, (byte) 0x12));
                        } else {
                            soundImage.setAlpha(0.6f);
                        }
                    }
                    TextView textOne = viewHolder.topTextOne;
                    // In similar-words mode the first line is hidden, and the second shows the
                    // fallback highlighting of translation, phonemic and phonetic text.
                    if (adapter.showSimilar) {
                        textOne.setVisibility(View.INVISIBLE);
                        String query = adapter.query;
                        textTwo.setText(SearchAdapter.highlightWithFallback(normalColor, highlightColor, query, word.translation, word.phonemic, word.phonetic));
                    } else {
                        CharSequence formatted = word.formatText(normalColor, highlightColor, context, adapter.query);
                        textOne.setText(formatted);
                        boolean showTranslation = adapter.showTranslation;
                        if (showTranslation) {
                            // When there are match words, the second line becomes the highlighted
                            // matches followed by " (translation) " in the secondary colour, with
                            // query hits still highlighted. Otherwise it falls back as in similar
                            // mode.
                            ArrayList matchWords = word.matchWords;
                            if (!matchWords.isEmpty()) {
                                SpannableString highlighted = AppUtils.highlightMatch(normalColor, highlightColor, adapter.query, word.matchWords, word.matchPositions);

                                String suffix = StringUtils.finish(new StringBuilder(" ("), word.translation, ") ");

                                CharSequence suffixText = SearchAdapter.highlightQuery(suffix, adapter.secondaryColor, highlightColor, adapter.query);

                                textTwo.setText(TextUtils.concat(highlighted, suffixText));
                            } else {
                                String query = adapter.query;
                                textTwo.setText(SearchAdapter.highlightWithFallback(normalColor, highlightColor, query, word.translation, word.phonemic, word.phonetic));
                            }
                        } else {
                            String query = adapter.query;
                            textTwo.setText(SearchAdapter.highlightWithFallback(normalColor, highlightColor, query, word.translation, word.phonemic, word.phonetic));
                        }
                    }
                } else {
                    // Focuses the clicked word. Scrolling happens only when pendingTarget is set,
                    // and it must be a SessionHolder3 whose owner is a SearchWordsFragment.
                    adapter.focusedId = wordId;
                    SessionHolder3 listener = (SessionHolder3) adapter.pendingTarget;
                    if (listener != null) {
                        SearchWordsFragment fragment = (SearchWordsFragment) listener.owner;
                        // A negative position skips the keyboard hiding and the scroll, but the
                        // focus change stays.
                        if (position > -1) {
                            fragment.hideKeyboard();
                            ScrollRequest request = new ScrollRequest(fragment.activity, (byte) 0x3);
                            if (fragment.adapter != null) {
                                RecyclerView.LayoutManager rawLayoutManager = fragment.recyclerView.getLayoutManager();
                                LinearLayoutManager layoutManager = (LinearLayoutManager) rawLayoutManager;
                                // Counts the items from the clicked one to the end. With 30 items,
                                // position 15 leaves 15, which is more than 10, so the list
                                // smooth-scrolls. Position 25 leaves 5, so the list refreshes and
                                // scrolls after a delay.
                                boolean farFromEnd = fragment.adapter.getItemCount() - position > 0xa;
                                if (farFromEnd) {
                                    if (layoutManager != null) {
                                        request.setTargetPosition(position);
                                        layoutManager.startSmoothScroll(request);
                                        // If the row is already the first visible one straight
                                        // after the scroll starts, the list refreshes at once and
                                        // no scroll listener is added.
                                        if (layoutManager.findFirstVisibleItemPosition() == position) {
                                            fragment.adapter.notifyDataSetChanged();
                                            return false;
                                        }
                                    }
                                    // Otherwise WordScrollTask is left to react to the scroll.
                                    // This also happens when there is no layout manager.
                                    fragment.recyclerView.addOnScrollListener(new WordScrollTask(fragment, (byte) 0x1));
                                } else {
                                    fragment.adapter.notifyDataSetChanged();
                                    SearchAdapter searchAdapter = fragment.adapter;
                                    ArrayList items = searchAdapter.items;
                                    // The wait is 350 ms, or 500 ms when needsLongDelay returns
                                    // true for the clicked item's downloaded flag. A missing or
                                    // too short item list keeps 350 ms.
                                    int delay = 350;
                                    if (items != null && items.size() > position) {
                                        WordItem item = (WordItem) searchAdapter.items.get(position);
                                        boolean downloaded = item.downloaded;
                                        if (BitmapLoader.needsLongDelay(2, downloaded, searchAdapter.context)) {
                                            delay = 500;
                                        }
                                    }
                                    Handler handler = new Handler();
                                    DispatchTask task = new DispatchTask(layoutManager, request, position, (byte) 0x7);
                                    handler.postDelayed(task, delay);
                                }
                            }
                        }
                    }
                }
                return false;
            }
            // Phrase rows follow the same flow as word rows. The favourite handler code is 21 and
            // the sound handler code is 19. The scroll uses ScrollRequest mode 0x2, needsLongDelay
            // kind 3, DispatchTask code 0x6 and PhraseScrollTask.
            case 0x2: {
                SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
                TextView textTwo = viewHolder.searchTextTwoTop;
                ImageView soundImage = viewHolder.soundImageTop;
                ImageView favouriteImage = viewHolder.favouriteImage;
                ImageView topFavouriteImage = viewHolder.favouriteImageTop;
                SearchAdapter adapter = (SearchAdapter) state;

                int normalColor = adapter.normalColor;
                BaseActivity current = adapter.context;
                int highlight = adapter.highlightColor;
                int currentId = adapter.focusedId;
                Phrase phrase = (Phrase) data;
                int phraseId = phrase.id;
                if (currentId == phraseId) {
                    adapter.focusedId = -1;
                    viewHolder.expandedOne.collapse();
                    viewHolder.expandedOneTop.reset();
                    viewHolder.expandedTwo.collapse();
                    viewHolder.expandedTwoTop.reset();

                    if (AppPreferences.hasFavoritesSync(current)) {
                        topFavouriteImage.setVisibility(View.VISIBLE);
                        favouriteImage.setVisibility(View.VISIBLE);
                        if (adapter.selectedIds.contains(phrase.id)) {
                            topFavouriteImage.setImageResource(2131232136);
                            favouriteImage.setImageResource(2131232136);
                        } else {
                            topFavouriteImage.setImageResource(2131232135);
                            favouriteImage.setImageResource(2131232135);
                        }
                        new PressFeedbackListener(topFavouriteImage, true).setReleaseHandler(new MultiActionHandler(this, (byte) 21));
                    } else {
                        viewHolder.favouriteTextTitle.setVisibility(View.INVISIBLE);
                        topFavouriteImage.setVisibility(View.INVISIBLE);
                        favouriteImage.setVisibility(View.INVISIBLE);
                    }
                    if (adapter.hideActions) {
                        soundImage.setVisibility(View.GONE);
                    } else {
                        soundImage.setImageResource(2131232177);
                        if (animate) {
                            soundImage.setAlpha(1.0f);
                            new PressFeedbackListener(soundImage, true).setReleaseHandler(new ActionHandler4(this, (byte) 19));
                        } else {
                            soundImage.setAlpha(0.6f);
                        }
                    }
                    TextView textOne = viewHolder.searchTextOneTop;
                    if (adapter.showSimilar) {
                        textOne.setVisibility(View.INVISIBLE);
                        textTwo.setText(SearchAdapter.highlightWithFallback(normalColor, highlight, adapter.query, phrase.translation, phrase.phonemic, phrase.phonetic));
                    } else {
                        textOne.setText(phrase.formatText(normalColor, highlight, current, adapter.query));
                        // One combined test: match words are used only when translation is shown
                        // and the match list is not empty. Every other case falls back.
                        if (adapter.showTranslation && !phrase.matchWords.isEmpty()) {
                            SpannableString spannable = AppUtils.highlightMatch(normalColor, highlight, adapter.query, phrase.matchWords, phrase.matchPositions);
                            String translationSuffix = StringUtils.finish(new StringBuilder(" ("), phrase.translation, ") ");
                            CharSequence highlighted = SearchAdapter.highlightQuery(translationSuffix, adapter.secondaryColor, highlight, adapter.query);
                            textTwo.setText(TextUtils.concat(spannable, highlighted));
                        } else {
                            textTwo.setText(SearchAdapter.highlightWithFallback(normalColor, highlight, adapter.query, phrase.translation, phrase.phonemic, phrase.phonetic));
                        }
                    }
                } else {
                    adapter.focusedId = phraseId;
                    // Here pendingTarget must be a ClickAndTouchHandler whose target is a
                    // SearchPhraseFragment. A null handler returns right after focusing.
                    ClickAndTouchHandler btnHandler = (ClickAndTouchHandler) adapter.pendingTarget;

                    if (btnHandler == null) return false;
                    SearchPhraseFragment fragment = (SearchPhraseFragment) btnHandler.target;

                    if (position > -1) {
                        fragment.hideKeyboard();

                        ScrollRequest request = new ScrollRequest(fragment.activity, (byte) 0x2);

                        if (fragment.adapter != null) {
                            RecyclerView.LayoutManager rawLayoutManager = fragment.recyclerView.getLayoutManager();
                            LinearLayoutManager layoutManager = (LinearLayoutManager) rawLayoutManager;
                            int itemCount = fragment.adapter.getItemCount();
                            boolean farFromEnd = (itemCount - position > 0xa);
                            if (farFromEnd) {
                                if (layoutManager != null) {
                                    request.setTargetPosition(position);
                                    layoutManager.startSmoothScroll(request);
                                    int targetPos = layoutManager.findFirstVisibleItemPosition();
                                    if (targetPos == position) {
                                        fragment.adapter.notifyDataSetChanged();
                                        return false;
                                    }
                                }
                                fragment.recyclerView.addOnScrollListener(new PhraseScrollTask(fragment, (byte) 0x1));
                            } else {
                                fragment.adapter.notifyDataSetChanged();
                                SearchAdapter searchAdapter = fragment.adapter;
                                int measuredDelay = 350;
                                ArrayList items = searchAdapter.items;
                                if (items != null) {
                                    int size = items.size();
                                    if (size > position) {
                                        BaseActivity ctx = searchAdapter.context;
                                        ArrayList allItems = searchAdapter.items;
                                        Phrase item = (Phrase) allItems.get(position);
                                        boolean downloaded = item.downloaded;
                                        boolean shouldDelay = BitmapLoader.needsLongDelay(3, downloaded, ctx);
                                        if (shouldDelay) {
                                            measuredDelay = 500;
                                        }
                                    }
                                }
                                Handler handler = new Handler();
                                DispatchTask task = new DispatchTask(layoutManager, request, position, (byte) (0x6));
                                handler.postDelayed(task, measuredDelay);
                            }
                        }
                    }
                }
                // Every path returns false.
                return false;
            }
        }
    }
}
