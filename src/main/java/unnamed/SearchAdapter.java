/*
 * Backs a RecyclerView of search results for either phrases or words, chosen once by the byte
 * passed to the constructor: variant 0 casts items to Phrase and inflates phrase layouts, and any
 * other value casts to WordItem and inflates word layouts. updateItems replaces the list and the
 * query at once and posts one shared debounce Runnable on a lazily created Handler, cancelling any
 * earlier run that has not started. Binding then reads the public fields (list, query, colours,
 * flags, selectedIds, focusedId, failedIndex) that the owning screen sets. A row whose item id
 * equals focusedId is drawn expanded, with image, sound buttons, favourite icons, a known switch,
 * a progress battery and labels read from the course databases; every other row is drawn
 * collapsed. Static span builders, a database label lookup, count views, dialogs, audio playback
 * and level download requests sit beside the binding and are called from it or from the listeners
 * it attaches.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.battery.batteryImageView;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;
import com.norvotix.widgets.linearLayout.imageView.RoundedImageViewAllForSearchV2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A raw RecyclerView.Adapter: onBindViewHolder casts each holder to its concrete class, using the
 * variant and the view type from getItemViewType to pick which one.
 */
public final class SearchAdapter extends RecyclerView.Adapter
{
    /**
     * Set in the constructor and never reassigned. Every switch in the adapter branches on it, so
     * one adapter serves only phrases (0) or only words (any other value) for its whole life.
     */
    public final byte variant;

    /**
     * Section id passed to downloadLevelInternal and AppUtils.isItemKnown, and built into each
     * row's progress-bar tag.
     */
    public int sectionId;
    public BaseActivity context;
    /**
     * When true, the two sound buttons of expanded rows and the single sound icon of collapsed
     * rows are set GONE.
     */
    public boolean hideActions;
    public CourseProgressStore viewState;
    /**
     * Source of the ItemStats (progress and starCount) that updateWordBattery and
     * updatePhraseBattery turn into battery images.
     */
    public ProgressStatsTask progressRepository;
    /**
     * Starts out null and is created on first playback by playPhrase or playWord; the same player
     * then serves both kinds.
     */
    public AudioPlayer audioPlayer;
    /**
     * Overwritten on every updateItems call from the settings object, true when its dm field
     * equals 1. When true and a translation exists, the second line leads with the translation,
     * and the phonetic line of expanded rows is hidden.
     */
    public boolean showTranslation;
    /**
     * Decides the view type of every row: true gives type 2 (favourite layouts), false gives type
     * 1 (normal layouts).
     */
    public boolean showFavourites;
    /**
     * Chooses the similar or plain favourite layout when a holder is created. During binding it
     * also hides the title views and shows only the text highlighted by highlightWithFallback.
     */
    public boolean showSimilar;
    /**
     * Last query handed to updateItems. It feeds every highlighting call and is compared with the
     * next query to decide whether the debounce run is rescheduled.
     */
    public String query;
    /**
     * normalColor is the base text colour for the span builders, highlightColor the colour of the
     * matched part, and secondaryColor the colour of the bracketed original text shown after a
     * translation.
     */
    public int normalColor;
    public int highlightColor;
    public int secondaryColor;
    /**
     * Id of the single item drawn expanded, compared with item.id rather than with the position.
     * updateItems sets it to -1 when the query gets shorter.
     */
    public int focusedId;
    /**
     * Adapter position whose progress bar is drawn as a failed download with a retry button; every
     * other position hides both views.
     */
    public int failedIndex;
    /**
     * Holds Phrase objects for variant 0 and WordItem objects otherwise. A null list gives zero
     * rows, and a null element is skipped during binding.
     */
    public ArrayList items;
    public TextView countView;
    /**
     * Ids of favourite items, read by the favourite icons and by the two count methods. It must be
     * non-null before a row is bound or a count is shown.
     */
    public HashSet selectedIds;
    /**
     * Created on first use by updateItems, on the calling thread's Looper. It is kept so that
     * later calls can remove the pending debounce run.
     */
    public Handler handler;
    /**
     * One Runnable per adapter, DebounceTask for variant 0 and DebounceTaskAlt otherwise. It is
     * created once and reposted on each query change.
     */
    public Runnable pendingTask;
    /**
     * Must be set before the RecyclerView asks for holders, because onCreateViewHolder inflates
     * every layout with this field.
     */
    public LayoutInflater inflater;
    public Object pendingTarget;
    // Set by the words and phrases pages along with context (the same activity).
    public BaseActivity activity;
    public boolean nativeCourse;
    public boolean optionEnabled;
    public boolean dmEnabled;
    public boolean filterActive;
    public FavoritesStore favoritesStore;
    public CourseFormatter courseFormatter;
    public LanguageResources languageResources;
    // Favourites search lists (tags, words): the keys chosen, and the filter screen told about them.
    public HashSet selectedKeys = new HashSet();
    public Object filterListener;

    /**
     * The variant is the only state the constructor sets; the owning screen assigns every other
     * field afterwards.
     */
    public SearchAdapter(byte type)
    {
        super();
        variant = type;
    }

    // Highlights the query in the primary text, locating it in the secondary, primary or fallback text.
    public static SpannableString highlightWithFallback(int dimColor, int highlightColor, String query, String primary, String secondary, String fallback)
    {
        // The returned text is always built from primary. secondary and fallback only decide which
        // string the match index is searched in.
        SpannableString content = new SpannableString(primary);
        // A null or empty query returns primary with no spans at all.
        if(query != null && !query.isEmpty())
        {
            String matchTarget;
            boolean isFullMatch;

            // Strings are tried in the order secondary, primary, fallback. contains here is
            // case-sensitive, while equalsIgnoreCase accepts only a whole-string match. For
            // example, query "ca" against secondary "Cat" fails both tests, so primary is tried
            // next.
            if(secondary.contains(query) || secondary.equalsIgnoreCase(query))
            {
                matchTarget = secondary;
            }
            else if(primary.contains(query) || primary.equalsIgnoreCase(query))
            {
                matchTarget = primary;
            }
            else
            {
                matchTarget = fallback;
            }

            // The index is found case-insensitively in the chosen string and then used as a range
            // in primary. Example: query "ca", secondary "Cat", primary "cat house" selects
            // primary, and the range is 0 to 2.
            int startIndex = matchTarget.toLowerCase().indexOf(query.toLowerCase());
            int endIndex = startIndex + query.length();

            // A whole-string match widens the range to all of primary. Example: query "cat" and
            // secondary "Cat" select secondary, equalsIgnoreCase is true, so the range becomes 0
            // to primary.length() and only the plain colour span is used.
            if(matchTarget.equalsIgnoreCase(query))
            {
                isFullMatch = true;
                startIndex = 0;
                endIndex = primary.length();
            }
            else
            {
                isFullMatch = false;
            }

            // indexOf returns -1 when the query is absent, and this check turns that into no
            // styling at all. The second condition gives no styling when the range would run past
            // the end of the primary text.
            if(startIndex > -1 && endIndex <= primary.length())
            {
                // A partial match gets a TwoColorTextSpan built from both colours; a full match
                // gets a single ForegroundColorSpan in the highlight colour.
                if(!isFullMatch)
                {
                    content.setSpan(new TwoColorTextSpan(dimColor, highlightColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else
                {
                    content.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Bold, applied over the same range in both cases.
                content.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return content;
    }

    /**
     * Colours all of text with baseColor, then recolours and bolds the first case-insensitive
     * occurrence of the query. Example: text " (Hello) " with query "ell" gives lower-cased
     * indexOf 3, so characters 3 to 6 are highlighted.
     */
    public static SpannableString highlightQuery(String text, int baseColor, int highlightColor, String query)
    {
        SpannableString content = new SpannableString(text);
        content.setSpan(new ForegroundColorSpan(baseColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null or empty query, or one that is not found, leaves only the base colour span on the
        // whole text.
        if(query != null && !query.isEmpty() && (text.equalsIgnoreCase(query) || text.toLowerCase().contains(query.toLowerCase())))
        {
            int start = text.toLowerCase().indexOf(query.toLowerCase());
            int end = query.length() + start;
            content.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }

    /**
     * Builds "<level text>: <topic>: <subtopic>" for a presentation id. The names come from the
     * translation tables for the native language code.
     */
    public static String buildLabel(int appId, int itemId, BaseActivity context)
    {
        int langId = AppPreferences.getNativeLanguageCode(context);
        // The level number from AppUtils.getLevelNumber is formatted into the n_l_s_t1 string
        // resource as the first part of the label.
        String countLabel = context.getString(R.string.n_l_s_t1, String.valueOf(AppUtils.getLevelNumber(appId, itemId, context)));
        // appId 2 reads the words database; any other value, such as the 3 passed for phrases,
        // reads the phrase database.
        AbstractDatabaseHelper db = appId == 2 ? WordsDatabaseHelper.getInstance(context) : PhraseDatabase.getInstance(context);
        // Each query follows PresentationID through GroupRelations to Groups, then to the topic or
        // subtopic id, and filters the translation table by language. StringJoin.concatNumbers
        // assembles the SQL text from these fixed pieces, the item id and the language id.
        String topicQuery = StringJoin.concatNumbers("Select LanguageTranslation from TopicTranslations where TopicID = (Select TopicID from Groups where GroupID = (Select GroupId from GroupRelations where PresentationID = ", itemId, langId, ")) and LanguageID = ");
        String subtopicQuery = StringJoin.concatNumbers("Select LanguageTranslation from SubtopicTranslations where SubtopicID = (Select subtopicID from Groups where GroupID = (Select GroupId from GroupRelations where PresentationID = ", itemId, langId, ")) and LanguageID = ");
        // A null cursor, or one with no rows, leaves the name empty. The separators stay, so a
        // missing topic gives "<level text>: : <subtopic>".
        String topicName = "";
        Cursor topicCursor = db.rawQuery(topicQuery);
        if(topicCursor != null)
        {
            if(topicCursor.getCount() > 0) { topicCursor.moveToFirst(); topicName = topicCursor.getString(0); }
            // Each cursor is closed right after its first column is read, before the next query
            // runs.
            topicCursor.close();
        }
        String subtopicName = "";
        Cursor subtopicCursor = db.rawQuery(subtopicQuery);
        if(subtopicCursor != null)
        {
            if(subtopicCursor.getCount() > 0) { subtopicCursor.moveToFirst(); subtopicName = subtopicCursor.getString(0); }
            subtopicCursor.close();
        }
        return countLabel + ": " + topicName + ": " + subtopicName;
    }

    /**
     * Starts a word level download and returns true, or shows a dialog and returns false without
     * starting anything. position is passed to the downloader unchanged.
     */
    public final boolean requestWordDownload(int itemId, int position)
    {
        BaseActivity activity = context;
        // A network type of 0 from AppUtils.getNetworkType stops the request and shows the
        // internet connection dialog.
        if(AppUtils.getNetworkType(activity) == 0)
        {
            new InfoDialog().show(activity, activity.getString(R.string.internet_connection_title), activity.getString(R.string.internet_connection_message));
            return false;
        }
        // The request also stops, showing a DialogController typed dialog, when FirebaseAuth's d()
        // returns null or d().t() returns true. d() is called a second time for the second test.
        if(FirebaseAuth.getInstance().d() == null || FirebaseAuth.getInstance().d().t())
        {
            new DialogController((byte) 9, activity, new RemoteConfigReader((byte) 18)).showTypedDialog(true);
            return false;
        }
        // Arguments in order: type 2, sectionId, the constant 1, the word's level number, null,
        // type 2 again, and the row position. The progress-bar tags built in onBindViewHolder list
        // type, section, 1 and level in this same order.
        ResourceDownloader.getInstance(activity, true).downloadLevelInternal(2, sectionId, 1, AppUtils.getLevelNumber(2, itemId, activity), null, 2, position);
        return true;
    }

    /**
     * Same checks and return values as requestWordDownload, with type 3 in place of 2 and a
     * FieldSchemaSource handed to the dialog controller. downloadPhrase passes position -1.
     */
    public final boolean requestPhraseDownload(int itemId, int position)
    {
        BaseActivity activity = context;
        if(AppUtils.getNetworkType(activity) == 0)
        {
            new InfoDialog().show(activity, activity.getString(R.string.internet_connection_title), activity.getString(R.string.internet_connection_message));
            return false;
        }
        if(FirebaseAuth.getInstance().d() == null || FirebaseAuth.getInstance().d().t())
        {
            new DialogController((byte) 9, activity, new FieldSchemaSource((byte) 18)).showTypedDialog(true);
            return false;
        }
        ResourceDownloader downloader = ResourceDownloader.getInstance(activity, true);
        int levelNumber = AppUtils.getLevelNumber(3, itemId, activity);
        downloader.downloadLevelInternal(3, sectionId, 1, levelNumber, null, 3, position);
        return true;
    }

    /**
     * Makes the battery visible and picks its image from the word's ItemStats: one image for zero
     * progress, one for partial progress, and for full progress an image chosen by starCount.
     */
    public final void updateWordBattery(int itemId, batteryImageView battery)
    {
        ItemStats stats = progressRepository.computeItemStats(itemId, 2);
        battery.setVisibility(View.VISIBLE);
        // progress is compared with exact float values. Only exactly 0.0 takes the first image and
        // anything below 1.0 the second, so only values of 1.0 or more reach the star images.
        if(stats.progress == 0.0F) battery.setImageResource(2131231743);
        else if(stats.progress < 1.0F) battery.setImageResource(2131231744);
        else
        {
            // A starCount outside 0 to 5 matches no branch and sets no image, so a recycled
            // battery view keeps the image it had on its previous row.
            int index = stats.starCount;
            if(index == 0) battery.setImageResource(2131231749);
            else if(index == 1) battery.setImageResource(2131231745);
            else if(index == 2) battery.setImageResource(2131231746);
            else if(index == 3) battery.setImageResource(2131231747);
            else if(index == 4) battery.setImageResource(2131231748);
            else if(index == 5) battery.setImageResource(2131231749);
        }
        // A new PressFeedbackListener is attached on every call. It passes the freshly computed
        // stats to ActionHolder2 kind 15 as the release action.
        new PressFeedbackListener(battery, true).setReleaseHandler(new ActionHolder2(this, stats, (byte) 15));
    }

    /**
     * Phrase counterpart of updateWordBattery. Stats are computed for type 3, and the release
     * action goes to BatteryClickListener kind 17.
     */
    public final void updatePhraseBattery(int itemId, batteryImageView battery)
    {
        ItemStats stats = progressRepository.computeItemStats(itemId, 3);
        battery.setVisibility(View.VISIBLE);
        if(stats.progress == 0.0F) battery.setImageResource(2131231743);
        else if(stats.progress < 1.0F) battery.setImageResource(2131231744);
        else
        {
            int index = stats.starCount;
            if(index == 0) battery.setImageResource(2131231749);
            else if(index == 1) battery.setImageResource(2131231745);
            else if(index == 2) battery.setImageResource(2131231746);
            else if(index == 3) battery.setImageResource(2131231747);
            else if(index == 4) battery.setImageResource(2131231748);
            else if(index == 5) battery.setImageResource(2131231749);
        }
        new PressFeedbackListener(battery, true).setReleaseHandler(new BatteryClickListener(this, stats, (byte) 17));
    }

    /**
     * Plays phrase audio (type 3) through the shared player, creating the player on first use with
     * the activity as its context.
     */
    public final void playPhrase(int itemId)
    {
        if(audioPlayer == null) audioPlayer = new AudioPlayer(context);
        audioPlayer.play(3, 1.0F, itemId);
    }

    // The collapsed word row's sound button (TaggedDispatcher3 kind 16): the word is heard.
    public final void openWord(int wordId)
    {
        playWord(wordId);
    }

    // A phrase's level download asked for outside its row (the no-resources dialog, SqliteSchemaHelper
    // kind 17): no row shows the progress.
    public final void downloadPhrase(int phraseId)
    {
        requestPhraseDownload(phraseId, -1);
    }

    /**
     * Word counterpart of playPhrase: type 2 is played through the same lazily created player.
     */
    public final void playWord(int itemId)
    {
        if(audioPlayer == null) audioPlayer = new AudioPlayer(context);
        audioPlayer.play(2, 1.0F, itemId);
    }

    /**
     * Replaces the list and the query immediately and schedules the debounce run. The method sends
     * no change notification itself.
     */
    public final void updateItems(ArrayList newItems, String newQuery, boolean forceUpdate)
    {
        // Both branches run the same steps; they differ only in the Runnable class and the default
        // delay.
        switch(variant)
        {
            case 0:
            {
                BaseActivity activity = context;
                // showTranslation is read again from the settings on each call, so a settings
                // change takes effect with the next update.
                showTranslation = AppPreferences.buildSettings(activity).dm == 1;
                items = newItems;
                // A shorter query collapses the expanded row. Going from "cats" to "cat" sets
                // focusedId to -1, while going from "cat" to "cats" keeps it.
                if(newQuery != null && query != null && newQuery.length() < query.length()) focusedId = -1;
                // The query counts as unchanged only when old and new are both non-null, non-empty
                // and equal. "cat" followed by "cat" posts nothing, but "" followed by "", or null
                // followed by "cat", reschedules.
                boolean queryChanged = !(query != null && newQuery != null && !query.isEmpty() && !newQuery.isEmpty() && query.equals(newQuery));
                // Stored before the post, so the field already holds the new query when the
                // delayed run starts.
                query = newQuery;
                if(queryChanged)
                {
                    // Restart the delayed filter run on every query change
                    if(pendingTask == null) pendingTask = new DebounceTask(this, (byte) 28);
                    else if(handler != null) handler.removeCallbacks(pendingTask);
                    // The removeCallbacks above cancels a run that has not started yet, so rapid
                    // changes leave only one pending run. The Handler itself is made on the first
                    // scheduling.
                    if(handler == null) handler = new Handler();
                    // forceUpdate cuts the wait to 5 ms; otherwise this branch waits 1200 ms after
                    // the last change.
                    handler.postDelayed((DebounceTask) pendingTask, forceUpdate ? 5 : 1200);
                }
                break;
            }
            default:
            {
                BaseActivity activity = context;
                showTranslation = AppPreferences.buildSettings(activity).dm == 1;
                items = newItems;
                if(newQuery != null && query != null && newQuery.length() < query.length()) focusedId = -1;
                boolean queryChanged = !(query != null && newQuery != null && !query.isEmpty() && !newQuery.isEmpty() && query.equals(newQuery));
                query = newQuery;
                if(queryChanged)
                {
                    // Restart the delayed filter run on every query change
                    if(pendingTask == null) pendingTask = new DebounceTaskAlt(this, (byte) 0);
                    else if(handler != null) handler.removeCallbacks(pendingTask);
                    if(handler == null) handler = new Handler();
                    // This branch waits 1300 ms, or 5 ms when forceUpdate is set.
                    handler.postDelayed((DebounceTaskAlt) pendingTask, forceUpdate ? 5 : 1300);
                }
                break;
            }
        }
    }

    /**
     * Shows the number of favourite ids through the a_2_fv_w resource, followed by a space, or
     * hides the view when the set is empty. Without a countView nothing happens.
     */
    public final void showWordCount()
    {
        if(countView != null)
        {
            if(selectedIds.size() > 0)
            {
                countView.setVisibility(View.VISIBLE);
                countView.setText(context.getResources().getString(R.string.a_2_fv_w, String.valueOf(selectedIds.size())) + " ");
            }
            else countView.setVisibility(View.GONE);
        }
    }

    /**
     * Phrase version of showWordCount: it uses a_2_fv_p and pads the text with a space on each
     * side.
     */
    public final void showPhraseCount()
    {
        if(countView != null)
        {
            if(selectedIds.size() > 0)
            {
                countView.setVisibility(View.VISIBLE);
                countView.setText(" " + context.getResources().getString(R.string.a_2_fv_p, String.valueOf(selectedIds.size())) + " ");
            }
            else countView.setVisibility(View.GONE);
        }
    }

    /**
     * Offers to download the phrase's level when its resources are missing. positive picks between
     * the two message resources, and both are formatted with the level name.
     */
    public final void showPhraseNoResources(int phraseId, int position, boolean positive)
    {
        BaseActivity activity = context;
        int levelNumber = AppUtils.getLevelNumber(3, phraseId, activity);
        int langId = AppPreferences.getNativeLanguageCode(activity);
        // The level name is looked up for type 3 in the native language, from the level number
        // derived from this phrase id.
        String levelName = AppUtils.getLevelName(activity, 3, langId, levelNumber);
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        String title = activity.getResources().getString(R.string.search_dialog_no_resources_title);
        String message = activity.getResources().getString(positive ? R.string.search_dialog_no_resources_message : R.string.search_dialog_no_resources_message_2, levelName);
        String okText = activity.getResources().getString(R.string.search_dialog_no_resources_button_download);
        String cancelText = activity.getResources().getString(R.string.search_dialog_no_resources_button_cancel);
        // The dialog is shown first and its callback is attached afterwards. NoResourcesListener
        // kind 8 receives the phrase id and the row position.
        dialog.show(title, message, okText, cancelText, false);
        dialog.setCallback(new NoResourcesListener(this, phraseId, position, (byte) 8));
    }

    /**
     * Word version of showPhraseNoResources: the level lookups use type 2, and the callback is
     * NoResourcesListener kind 9.
     */
    public final void showWordNoResources(int wordId, int position, boolean positive)
    {
        BaseActivity activity = context;
        int levelNumber = AppUtils.getLevelNumber(2, wordId, activity);
        int langId = AppPreferences.getNativeLanguageCode(activity);
        String levelName = AppUtils.getLevelName(activity, 2, langId, levelNumber);
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        String title = activity.getResources().getString(R.string.search_dialog_no_resources_title);
        String message = activity.getResources().getString(positive ? R.string.search_dialog_no_resources_message : R.string.search_dialog_no_resources_message_2, levelName);
        String okText = activity.getResources().getString(R.string.search_dialog_no_resources_button_download);
        String cancelText = activity.getResources().getString(R.string.search_dialog_no_resources_button_cancel);
        dialog.show(title, message, okText, cancelText, false);
        dialog.setCallback(new NoResourcesListener(this, wordId, position, (byte) 9));
    }

    // The chosen tags or words changed: the rows redraw their chosen state.
    public final void onTagsChanged()
    {
        notifyDataSetChanged();
    }

    /**
     * Same full refresh as onTagsChanged.
     */
    public final void onWordsChanged()
    {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount()
    {
        // Both variants return the list size, or 0 while items is null.
        switch(variant)
        {
            case 0:
            {
                return items != null ? items.size() : 0;
            }
            default:
            {
                return items != null ? items.size() : 0;
            }
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Every position gets the same type, so the whole list shows normal layouts or favourite
        // layouts together, depending on showFavourites at the time of binding.
        switch(variant)
        {
            case 0:
            {
                return showFavourites ? 2 : 1;
            }
            default:
            {
                return showFavourites ? 2 : 1;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // Variant 0 inflates phrase layouts and other variants word layouts. For type 2,
        // showSimilar is read when the holder is created. It is not part of the view type, so
        // holders the RecyclerView already made keep their layout when only showSimilar changes.
        switch(variant)
        {
            case 0:
            {
                // The inflater field must already be set; it is read here and not created.
                LayoutInflater inflater = this.inflater;
                switch(viewType)
                {
                    case 1:
                    {
                        int layoutRes = R.layout.search_phrases_item_normal_v2;
                        holder = new SearchResultViewHolder(inflater.inflate(layoutRes, parent, false));
                        break;
                    }
                    case 2:
                    {
                        int layoutRes = showSimilar ? R.layout.search_phrases_item_favourite_similar : R.layout.search_phrases_item_favourite;
                        holder = new SearchViewHolder(inflater.inflate(layoutRes, parent, false));
                        break;
                    }
                }
                break;
            }
            default:
            {
                LayoutInflater inflater = this.inflater;
                switch(viewType)
                {
                    case 1:
                    {
                        int layoutRes = R.layout.search_words_item_normal_v2;
                        holder = new SearchWordViewHolder(inflater.inflate(layoutRes, parent, false));
                        break;
                    }
                    case 2:
                    {
                        int layoutRes = showSimilar ? R.layout.search_words_item_favourite_similar : R.layout.search_words_item_favourite;
                        holder = new WordFavouriteHolder(inflater.inflate(layoutRes, parent, false));
                        break;
                    }
                }
                break;
            }
        }
        // A view type other than 1 or 2 returns null.
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Binds one row according to the variant and the holder's view type. A null item at the
        // position leaves the recycled row showing its old content.
        switch(variant)
        {
            case 0:
            {
                // Field values are copied to locals once, and every branch below reads the copies.
                int levelId = sectionId;
                boolean hideButtons = hideActions;
                int lightHighlight = secondaryColor;
                boolean similarMode = showSimilar;
                int baseTextColor = normalColor;
                int activeTextColor = highlightColor;
                BaseActivity activity = context;
                Phrase item = (Phrase) items.get(position);
                if(item != null)
                {
                    int viewType = holder.getItemViewType();
                    switch(viewType)
                    {
                        case 1:
                        {
                            // Whether the phrase's resources are on the device decides the image,
                            // the opacity of the sound buttons and which listeners they get.
                            boolean hasData = BitmapLoader.isDownloaded(3, item.resourceId, activity);
                            SearchResultViewHolder resultHolder = (SearchResultViewHolder) holder;
                            TextView topicSubtopicText = resultHolder.searchTextTopicSubtopic;
                            TextView topSimilarTitle = resultHolder.searchTextOneTop;
                            TextView topOriginalText = resultHolder.searchTextTwoTop;
                            ImageView topImage = resultHolder.soundImageTop;
                            ImageView topFavouriteMain = resultHolder.favouriteImageTop;
                            ImageView topRetryImage = resultHolder.retryDownloadImage;
                            RoundedImageViewAllForSearchV2 mainImage = resultHolder.mainImage;
                            View mainContent = resultHolder.mainContentWordsSearch;
                            View favouriteLabel = resultHolder.favouriteTextTitle;
                            ImageView slowSound = resultHolder.slowSoundButton;
                            ImageView normalSound = resultHolder.normalSoundButton;
                            TextView phraseFormalInformal = resultHolder.searchTextFormalInformal;
                            TextView similarTitle = resultHolder.searchTextOne;
                            TextView originalText = resultHolder.searchTextTwo;
                            ImageView favouriteMain = resultHolder.favouriteImage;
                            SwitchCompat knowToggle = resultHolder.knowSwitch;
                            TextView phonetic = resultHolder.searchTextPhonemic;
                            batteryImageView batteryPhrase = resultHolder.batteryImageView;
                            ProgressBar downloadProgress = resultHolder.downloadProgress;
                            View mainRoot = resultHolder.searchRootLayout;
                            // Only the last row gets bottom padding of one action_bar_dash_size.
                            // Other rows are reset to 0 explicitly, since a recycled last row
                            // would otherwise keep its padding.
                            if(position == items.size() - 1)
                            {
                                mainRoot.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size));
                            }
                            else
                            {
                                mainRoot.setPadding(0, 0, 0, 0);
                            }
                            // A tap on the main content goes to HighlightController kind 2 with
                            // the item, its position, the holder and hasData.
                            new PressFeedbackListener(mainContent, 0).setReleaseHandler(new HighlightController(this, item, position, resultHolder, hasData, (byte) 2));
                            // The item matching focusedId gets the expanded layout; every other
                            // item takes the collapsed branch below.
                            if(focusedId == item.id)
                            {
                                // Built once so that both sound buttons share it when resources
                                // are missing.
                                DownloadClickListener downloadSoundListener = new DownloadClickListener(this, item, resultHolder, (byte) 1);
                                mainImage.setAppID(3);
                                // With data, the drawable resource is cleared and the item's image
                                // is set. Without data, the image is cleared and a placeholder
                                // drawable is shown, whose tap goes to DownloadClickListener kind
                                // 2.
                                if(hasData)
                                {
                                    mainImage.setImageResource(0);
                                    mainImage.setImage(item.image);
                                }
                                else
                                {
                                    mainImage.setImage(0);
                                    mainImage.setImageResource(2131232139);
                                    mainImage.setOnClickListener(new DownloadClickListener(this, item, resultHolder, (byte) 2));
                                }
                                // In similar mode the top title is INVISIBLE and only the
                                // highlighted original text is shown. Otherwise the title comes
                                // from item.buildTitle and the second line depends on
                                // showTranslation.
                                if(similarMode)
                                {
                                    topSimilarTitle.setVisibility(View.INVISIBLE);
                                    topOriginalText.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                                else
                                {
                                    topSimilarTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                    if(showTranslation && !item.translation.isEmpty())
                                    {
                                        // With a non-empty translation, the line is the
                                        // highlighted translation followed by the original text.
                                        // The original is built from " (", item.text and ") ",
                                        // coloured with secondaryColor and highlighted for the
                                        // query.
                                        topOriginalText.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                    }
                                    else
                                    {
                                        topOriginalText.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                    }
                                }
                                // Favourite icons appear only when AppPreferences.canUseFavourites
                                // allows it. Each icon reflects whether item.id is in selectedIds,
                                // and only the lower icon gets the TypedHandler kind 11 toggle.
                                if(AppPreferences.canUseFavourites(activity))
                                {
                                    topFavouriteMain.setVisibility(View.VISIBLE);
                                    favouriteMain.setVisibility(View.VISIBLE);
                                    int favouriteIcon = selectedIds.contains(item.id) ? 2131232136 : 2131232135;
                                    topFavouriteMain.setImageResource(favouriteIcon);
                                    favouriteMain.setImageResource(favouriteIcon);
                                    new PressFeedbackListener(favouriteMain, true).setReleaseHandler(new TypedHandler(this, item, resultHolder, (byte) 11));
                                }
                                else
                                {
                                    // Without favourites the label and both icons become INVISIBLE
                                    // rather than GONE, so they still take up their space in the
                                    // layout.
                                    favouriteLabel.setVisibility(View.INVISIBLE);
                                    topFavouriteMain.setVisibility(View.INVISIBLE);
                                    favouriteMain.setVisibility(View.INVISIBLE);
                                }
                                // DelayedRefreshTask kinds 0 and 1 are posted for 15 ms and 25 ms
                                // after this bind, each through a new Handler on the current
                                // thread.
                                new Handler().postDelayed(new DelayedRefreshTask(resultHolder, (byte) 0), 15L);
                                new Handler().postDelayed(new DelayedRefreshTask(resultHolder, (byte) 1), 25L);
                                String str = item.phonetic;
                                // The phonetic line appears only when a phonetic string exists and
                                // translations are off, wrapped in slashes: "kat" becomes "/kat/".
                                if(str != null && !str.isEmpty() && !showTranslation)
                                {
                                    String phoneticText = "/" + str + "/";
                                    phonetic.setVisibility(View.VISIBLE);
                                    phonetic.setText(phoneticText);
                                }
                                else
                                {
                                    phonetic.setVisibility(View.GONE);
                                }
                                // The battery and the topic label are recomputed on every expanded
                                // bind; buildLabel runs two database queries each time.
                                updatePhraseBattery(item.id, batteryPhrase);
                                // The label is looked up by presentationId, not by the item id.
                                topicSubtopicText.setText(buildLabel(3, item.presentationId, activity));
                                if(similarMode)
                                {
                                    similarTitle.setVisibility(View.GONE);
                                    originalText.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                                else
                                {
                                    similarTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                    if(showTranslation && !item.translation.isEmpty())
                                    {
                                        originalText.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                    }
                                    else
                                    {
                                        originalText.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                    }
                                }
                                // formality 0 shows the formal description; any other value shows
                                // the informal one.
                                if(item.formality == 0)
                                {
                                    phraseFormalInformal.setText(R.string.vocabulary_phrase_description_formal);
                                }
                                else
                                {
                                    phraseFormalInformal.setText(R.string.vocabulary_phrase_description_informal);
                                }
                                // hideButtons removes both sound buttons. Without data they are
                                // dimmed to half opacity and start the download listener. With
                                // data they play through MediaClickListener and
                                // PlaybackClickListener, both kind 17.
                                if(hideButtons)
                                {
                                    normalSound.setVisibility(View.GONE);
                                    slowSound.setVisibility(View.GONE);
                                }
                                else if(!hasData)
                                {
                                    normalSound.setAlpha(0.5F);
                                    slowSound.setAlpha(0.5F);
                                    normalSound.setOnClickListener(downloadSoundListener);
                                    slowSound.setOnClickListener(downloadSoundListener);
                                }
                                else
                                {
                                    new PressFeedbackListener(normalSound, true).setReleaseHandler(new MediaClickListener(this, item, (byte) 17));
                                    new PressFeedbackListener(slowSound, true).setReleaseHandler(new PlaybackClickListener(this, item, (byte) 17));
                                }
                                // The report-wrong container gets its own release handler,
                                // TaggedDispatcher3 kind 15.
                                new PressFeedbackListener(resultHolder.reportWrongContainer, true).setReleaseHandler(new TaggedDispatcher3(this, item, (byte) 15));
                                // The switch is checked when the item is not yet known in this
                                // section, and this item's listener is attached only after the
                                // checked state is set.
                                boolean alreadyLearned = AppUtils.isItemKnown(activity, levelId, 3, item.id);
                                knowToggle.setChecked(!alreadyLearned);
                                knowToggle.setOnCheckedChangeListener(new FavouriteCheckListener(this, item, (byte) 0));
                                // A tap on the know container goes to ClickCloseAction kind 16
                                // with the holder.
                                resultHolder.knowContainer.setOnClickListener(new ClickCloseAction(resultHolder, (byte) 16));
                            }
                            else
                            {
                                // Collapsed row: both image fields are cleared, so no earlier
                                // image remains on a recycled row.
                                mainImage.setImageResource(0);
                                mainImage.setImage(0);
                                if(AppPreferences.canUseFavourites(activity))
                                {
                                    topFavouriteMain.setVisibility(View.VISIBLE);
                                    topFavouriteMain.setImageResource(selectedIds.contains(item.id) ? 2131232136 : 2131232135);
                                    // The collapsed row's top favourite icon uses a TypedHandler
                                    // kind 11 built with a different argument order and a false
                                    // flag.
                                    new PressFeedbackListener(topFavouriteMain, true).setReleaseHandler(new TypedHandler((byte) 11, this, item, resultHolder, false));
                                }
                                else
                                {
                                    topFavouriteMain.setVisibility(View.INVISIBLE);
                                }
                                if(hideButtons)
                                {
                                    topImage.setVisibility(View.GONE);
                                }
                                else
                                {
                                    // Collapsed rows show one sound icon. With data it has full
                                    // opacity and an ActionHolder2 kind 14 handler; without data
                                    // it is set to 0.6 opacity and no new handler is attached.
                                    topImage.setImageResource(2131232177);
                                    if(hasData)
                                    {
                                        topImage.setAlpha(1.0F);
                                        new PressFeedbackListener(topImage, true).setReleaseHandler(new ActionHolder2(this, item, (byte) 14));
                                    }
                                    else
                                    {
                                        topImage.setAlpha(0.6F);
                                    }
                                }
                                if(similarMode)
                                {
                                    topSimilarTitle.setVisibility(View.INVISIBLE);
                                    topOriginalText.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                                else
                                {
                                    topSimilarTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                    if(showTranslation && !item.translation.isEmpty())
                                    {
                                        topOriginalText.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                    }
                                    else
                                    {
                                        topOriginalText.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                    }
                                }
                                // The top containers are expanded and the detail containers
                                // collapsed. expandedTwo is animated closed through collapse()
                                // only if it was expanded; otherwise it is set collapsed directly.
                                resultHolder.expandedOneTop.setExpanded(true);
                                resultHolder.expandedTwoTop.setExpanded(true);
                                resultHolder.expandedOne.setExpanded(false);
                                ExpandableWeightLayout mainExpanded = resultHolder.expandedTwo;
                                if(mainExpanded.expanded)
                                {
                                    mainExpanded.collapse();
                                }
                                else
                                {
                                    mainExpanded.setExpanded(false);
                                }
                            }
                            // Setting a click listener makes each of these views clickable, so a
                            // tap on them is consumed there and does nothing.
                            favouriteLabel.setOnClickListener(new NoOpClickListener());
                            resultHolder.wordsBatteryTitle.setOnClickListener(new NoOpClickListener());
                            similarTitle.setOnClickListener(new NoOpClickListener());
                            originalText.setOnClickListener(new NoOpClickListener());
                            batteryPhrase.setOnClickListener(new NoOpClickListener());
                            phraseFormalInformal.setOnClickListener(new NoOpClickListener());
                            phonetic.setOnClickListener(new NoOpClickListener());
                            topicSubtopicText.setOnClickListener(new NoOpClickListener());
                            // The tag reads "3_<sectionId>_1_<level>_bar", with the level taken
                            // from presentationId; for example section 12 and level 4 give
                            // "3_12_1_4_bar".
                            downloadProgress.setTag("3_" + levelId + "_1_" + AppUtils.getLevelNumber(3, item.presentationId, activity) + "_bar");
                            // failedIndex is compared with the position. The matching row shows a
                            // full bar with the fail drawable and a retry button
                            // (DownloadClickListener kind 0); all other rows hide both views and
                            // restore the download drawable.
                            if(position != failedIndex)
                            {
                                downloadProgress.setVisibility(View.GONE);
                                topRetryImage.setVisibility(View.GONE);
                                downloadProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_levels_download));
                                break;
                            }
                            else
                            {
                                downloadProgress.setVisibility(View.VISIBLE);
                                downloadProgress.setProgress(100);
                                downloadProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_levels_fail));
                                topRetryImage.setVisibility(View.VISIBLE);
                                topRetryImage.setOnClickListener(new DownloadClickListener(this, item, resultHolder, (byte) 0));
                                break;
                            }
                        }
                        // Favourite layout for phrases: title, subtitle, battery and a favourite
                        // button whose state comes from selectedIds.
                        case 2:
                        {
                            SearchViewHolder favouriteHolder = (SearchViewHolder) holder;
                            TextView favouriteSubtitle = favouriteHolder.textTwo;
                            TextView favouriteTitle = favouriteHolder.textOne;
                            batteryImageView batteryFavourite = favouriteHolder.batteryImage;
                            ImageView favouriteFavourite = favouriteHolder.favouriteButton;
                            View favouriteRoot = favouriteHolder.rootLayout;
                            View favouriteContent = favouriteHolder.contentLayout;
                            if(position == items.size() - 1)
                            {
                                // The last favourite row gets three times the action_bar_dash_size
                                // as bottom padding; other rows are reset to 0.
                                favouriteRoot.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size) * 3);
                            }
                            else
                            {
                                favouriteRoot.setPadding(0, 0, 0, 0);
                            }
                            // Membership in selectedIds is shown through the button's selected
                            // state rather than by swapping its image.
                            favouriteFavourite.setSelected(selectedIds.contains(item.id));
                            // One DispatchHolder kind 9 instance handles release on both the
                            // content area and the favourite button.
                            DispatchHolder contentClickListener = new DispatchHolder((byte) 9, this, item, favouriteHolder, false);
                            new PressFeedbackListener(favouriteContent, 0).setReleaseHandler(contentClickListener);
                            new PressFeedbackListener(favouriteFavourite, 0).setReleaseHandler(contentClickListener);
                            // In similar mode only the title is set; the subtitle is left as it
                            // was.
                            if(similarMode)
                            {
                                String source = query;
                                favouriteTitle.setText(highlightWithFallback(baseTextColor, activeTextColor, source, item.text, item.altText, item.extraText));
                            }
                            else
                            {
                                favouriteTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                if(showTranslation && !item.translation.isEmpty())
                                {
                                    favouriteSubtitle.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                }
                                else
                                {
                                    favouriteSubtitle.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                            }
                            // The battery container is made visible before updatePhraseBattery
                            // sets the image and its release handler.
                            favouriteHolder.batteryContainer.setVisibility(View.VISIBLE);
                            updatePhraseBattery(item.id, batteryFavourite);
                            break;
                        }
                    }
                }
                break;
            }
            default:
            {
                int levelId = sectionId;
                boolean hideButtons = hideActions;
                int lightHighlight = secondaryColor;
                boolean similarMode = showSimilar;
                int baseTextColor = normalColor;
                int activeTextColor = highlightColor;
                BaseActivity activity = context;
                // Word branch: the same structure as the phrase branch, with WordItem casts, type
                // 2 for lookups and downloads, and the word listener kinds.
                WordItem item = (WordItem) items.get(position);
                if(item != null)
                {
                    int viewType = holder.getItemViewType();
                    switch(viewType)
                    {
                        case 1:
                        {
                            // Whether the word's resources are on the device decides the image,
                            // the opacity of the sound buttons and their listeners.
                            boolean hasData = BitmapLoader.isDownloaded(2, item.resourceId, activity);
                            SearchWordViewHolder wordHolder = (SearchWordViewHolder) holder;
                            TextView wordTopicSubtitle = wordHolder.topicText;
                            TextView wordTitle = wordHolder.textOne;
                            TextView wordGenderPos = wordHolder.genderPosText;
                            ImageView wordSound = wordHolder.normalSoundButton;
                            RoundedImageViewAllForSearchV2 wordMainImage = wordHolder.mainImage;
                            ImageView wordFavouriteTop = wordHolder.topFavouriteImage;
                            ImageView wordFavourite = wordHolder.favouriteImage;
                            ImageView wordSlowSound = wordHolder.slowSoundButton;
                            TextView wordPhonetic = wordHolder.phonemicText;
                            TextView wordOriginal = wordHolder.textTwo;
                            TextView wordTopTitle = wordHolder.topTextOne;
                            TextView wordTopOriginal = wordHolder.topTextTwo;
                            batteryImageView battery = wordHolder.batteryView;
                            SwitchCompat knowSwitch = wordHolder.knowSwitch;
                            ProgressBar downloadProgress = wordHolder.downloadProgress;
                            ImageView retryImage = wordHolder.retryImage;
                            ImageView topSound = wordHolder.topSoundImage;
                            View favouriteLabel = wordHolder.favouriteTitle;
                            View wordRoot = wordHolder.rootLayout;
                            // Same last-row padding rule as the phrase rows.
                            if(position == items.size() - 1)
                            {
                                wordRoot.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size));
                            }
                            else
                            {
                                wordRoot.setPadding(0, 0, 0, 0);
                            }
                            // A tap on the word row's main content goes to HighlightController
                            // kind 3.
                            new PressFeedbackListener(wordHolder.mainContent, 0).setReleaseHandler(new HighlightController(this, item, position, wordHolder, hasData, (byte) 3));
                            if(focusedId == item.id)
                            {
                                // TrackClickListener kind 1 serves both sound buttons when
                                // resources are missing; kind 2 handles the placeholder image and
                                // kind 0 the retry button.
                                TrackClickListener downloadSoundListener = new TrackClickListener(this, item, wordHolder, (byte) 1);
                                wordMainImage.setAppID(2);
                                if(hasData)
                                {
                                    wordMainImage.setImageResource(0);
                                    wordMainImage.setImage(item.image);
                                }
                                else
                                {
                                    wordMainImage.setImage(0);
                                    wordMainImage.setImageResource(2131232139);
                                    wordMainImage.setOnClickListener(new TrackClickListener(this, item, wordHolder, (byte) 2));
                                }
                                if(similarMode)
                                {
                                    wordTopTitle.setVisibility(View.INVISIBLE);
                                    wordTopOriginal.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                                else
                                {
                                    wordTopTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                    if(showTranslation && !item.translation.isEmpty())
                                    {
                                        wordTopOriginal.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                    }
                                    else
                                    {
                                        wordTopOriginal.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                    }
                                }
                                // Same favourite rules as for phrases, with TypedHandler kind 12
                                // on the lower icon.
                                if(AppPreferences.canUseFavourites(activity))
                                {
                                    wordFavouriteTop.setVisibility(View.VISIBLE);
                                    wordFavourite.setVisibility(View.VISIBLE);
                                    boolean favourite = selectedIds.contains(item.id);
                                    int favouriteIcon = favourite ? 2131232136 : 2131232135;
                                    wordFavouriteTop.setImageResource(favouriteIcon);
                                    wordFavourite.setImageResource(favouriteIcon);
                                    new PressFeedbackListener(wordFavourite, true).setReleaseHandler(new TypedHandler(this, item, wordHolder, (byte) 12));
                                }
                                else
                                {
                                    favouriteLabel.setVisibility(View.INVISIBLE);
                                    wordFavouriteTop.setVisibility(View.INVISIBLE);
                                    wordFavourite.setVisibility(View.INVISIBLE);
                                }
                                // DelayedAction kinds 0 and 1 are posted for 15 ms and 25 ms after
                                // the bind.
                                new Handler().postDelayed(new DelayedAction(wordHolder, (byte) 0), 15L);
                                new Handler().postDelayed(new DelayedAction(wordHolder, (byte) 1), 25L);
                                String str = item.phonetic;
                                if(str != null && !str.isEmpty() && !showTranslation)
                                {
                                    String phoneticText = "/" + str + "/";
                                    wordPhonetic.setVisibility(View.VISIBLE);
                                    wordPhonetic.setText(phoneticText);
                                }
                                else
                                {
                                    wordPhonetic.setVisibility(View.GONE);
                                }
                                updateWordBattery(item.id, battery);
                                // Gender, part-of-speech and number names are looked up one query
                                // each in the words database, filtered by the native language
                                // code.
                                int genderId = item.genderId;
                                int posId = item.posId;
                                int numberId = item.numberId;
                                int langId = AppPreferences.getNativeLanguageCode(activity);
                                String genderQuery = StringJoin.concatNumbers("Select LanguageTranslation from GenderTranslations where GenderId = ", genderId, langId, " and LanguageID = ");
                                String posQuery = StringJoin.concatNumbers("Select LanguageTranslation from PosTranslations where PosID = ", posId, langId, " and LanguageID = ");
                                String numberQuery = StringJoin.concatNumbers("Select LanguageTranslation from NumberTranslations where NumberID = ", numberId, langId, " and LanguageID = ");
                                AbstractDatabaseHelper db = WordsDatabaseHelper.getInstance(activity);
                                String genderName = "";
                                // As in buildLabel, a null or empty cursor leaves the name empty,
                                // and each cursor is closed after it is read.
                                Cursor genderCursor = db.rawQuery(genderQuery);
                                if(genderCursor != null)
                                {
                                    if(genderCursor.getCount() > 0) { genderCursor.moveToFirst(); genderName = genderCursor.getString(0); }
                                    genderCursor.close();
                                }
                                String posName = "";
                                Cursor posCursor = db.rawQuery(posQuery);
                                if(posCursor != null)
                                {
                                    if(posCursor.getCount() > 0) { posCursor.moveToFirst(); posName = posCursor.getString(0); }
                                    posCursor.close();
                                }
                                String numberName = "";
                                Cursor numberCursor = db.rawQuery(numberQuery);
                                if(numberCursor != null)
                                {
                                    if(numberCursor.getCount() > 0) { numberCursor.moveToFirst(); numberName = numberCursor.getString(0); }
                                    numberCursor.close();
                                }
                                // Non-empty names are joined with ", " in the order part of
                                // speech, gender, number. For example, pos "noun", no gender and
                                // number "plural" give "noun, plural", while three empty names
                                // give an empty string.
                                String combinedText = "";
                                int added = 0;
                                if(posName != null && !posName.isEmpty())
                                {
                                    combinedText = posName;
                                    added++;
                                }
                                if(genderName != null && !genderName.isEmpty())
                                {
                                    if(added > 0) combinedText += ", ";
                                    combinedText += genderName;
                                    added++;
                                }
                                if(numberName != null && !numberName.isEmpty())
                                {
                                    if(added > 0) combinedText += ", ";
                                    combinedText += numberName;
                                }
                                // Brackets are added only when at least one name was found, so the
                                // example becomes "(noun, plural)".
                                if(!combinedText.isEmpty())
                                {
                                    combinedText = StringJoin.concat("(", combinedText, ")");
                                }
                                wordGenderPos.setText(combinedText);
                                // The topic label uses type 2 and the word's presentationId.
                                wordTopicSubtitle.setText(buildLabel(2, item.presentationId, activity));
                                if(similarMode)
                                {
                                    wordTitle.setVisibility(View.GONE);
                                    wordOriginal.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                                else
                                {
                                    wordTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                    if(showTranslation && !item.translation.isEmpty())
                                    {
                                        wordOriginal.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                    }
                                    else
                                    {
                                        wordOriginal.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                    }
                                }
                                // hideButtons removes both sound buttons. Without data they are
                                // dimmed and start the download listener. With data they play
                                // through BatteryClickListener and MediaClickListener kind 18.
                                if(hideButtons)
                                {
                                    wordSound.setVisibility(View.GONE);
                                    wordSlowSound.setVisibility(View.GONE);
                                }
                                else
                                {
                                    if(!hasData)
                                    {
                                        wordSound.setAlpha(0.5F);
                                        wordSlowSound.setAlpha(0.5F);
                                        wordSound.setOnClickListener(downloadSoundListener);
                                        wordSlowSound.setOnClickListener(downloadSoundListener);
                                    }
                                    else
                                    {
                                        new PressFeedbackListener(wordSound, true).setReleaseHandler(new BatteryClickListener(this, item, (byte) 18));
                                        new PressFeedbackListener(wordSlowSound, true).setReleaseHandler(new MediaClickListener(this, item, (byte) 18));
                                    }
                                }
                                // The report-wrong container goes to TaggedHolder kind 17.
                                new PressFeedbackListener(wordHolder.reportWrongContainer, true).setReleaseHandler(new TaggedHolder(this, item, (byte) 17));
                                // The switch is checked when the word is not yet known in this
                                // section; its listener, FavouriteCheckListener kind 1, is
                                // attached after the state is set.
                                boolean alreadyLearned = AppUtils.isItemKnown(activity, levelId, 2, item.id);
                                knowSwitch.setChecked(!alreadyLearned);
                                knowSwitch.setOnCheckedChangeListener(new FavouriteCheckListener(this, item, (byte) 1));
                                // A tap on the know container goes to ExpandOpenListener kind 8
                                // with the holder.
                                wordHolder.knowContainer.setOnClickListener(new ExpandOpenListener(wordHolder, (byte) 8));
                            }
                            else
                            {
                                // Collapsed word row: both image fields are cleared so a recycled
                                // row shows no earlier image.
                                wordMainImage.setImageResource(0);
                                wordMainImage.setImage(0);
                                if(AppPreferences.canUseFavourites(activity))
                                {
                                    wordFavouriteTop.setVisibility(View.VISIBLE);
                                    boolean favourite = selectedIds.contains(item.id);
                                    wordFavouriteTop.setImageResource(favourite ? 2131232136 : 2131232135);
                                    new PressFeedbackListener(wordFavouriteTop, true).setReleaseHandler(new TypedHandler((byte) 12, this, item, wordHolder, false));
                                }
                                else
                                {
                                    wordFavouriteTop.setVisibility(View.INVISIBLE);
                                }
                                if(hideButtons)
                                {
                                    topSound.setVisibility(View.GONE);
                                }
                                else
                                {
                                    // With data the sound icon gets full opacity and a handler;
                                    // without data it is set to 0.6 opacity and gets no new
                                    // handler.
                                    topSound.setImageResource(2131232177);
                                    if(hasData)
                                    {
                                        topSound.setAlpha(1.0F);
                                        new PressFeedbackListener(topSound, true).setReleaseHandler(new TaggedDispatcher3(this, item, (byte) 16));
                                    }
                                    else
                                    {
                                        topSound.setAlpha(0.6F);
                                    }
                                }
                                if(similarMode)
                                {
                                    wordTopTitle.setVisibility(View.INVISIBLE);
                                    wordTopOriginal.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                                else
                                {
                                    wordTopTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                    if(showTranslation && !item.translation.isEmpty())
                                    {
                                        wordTopOriginal.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                    }
                                    else
                                    {
                                        wordTopOriginal.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                    }
                                }
                                // Same expansion reset as the phrase rows: top containers open,
                                // detail containers closed, and expandedTwo animated shut only
                                // when it was open.
                                wordHolder.topExpandedOne.setExpanded(true);
                                wordHolder.topExpandedTwo.setExpanded(true);
                                wordHolder.expandedOne.setExpanded(false);
                                ExpandableWeightLayout secondaryExpanded = wordHolder.expandedTwo;
                                if(secondaryExpanded.expanded)
                                {
                                    secondaryExpanded.collapse();
                                }
                                else
                                {
                                    secondaryExpanded.setExpanded(false);
                                }
                            }
                            // These listeners make each view clickable, so a tap on it is consumed
                            // and does nothing.
                            favouriteLabel.setOnClickListener(new NoOpClickListener());
                            wordHolder.batteryTitle.setOnClickListener(new NoOpClickListener());
                            wordTitle.setOnClickListener(new NoOpClickListener());
                            battery.setOnClickListener(new NoOpClickListener());
                            wordOriginal.setOnClickListener(new NoOpClickListener());
                            wordGenderPos.setOnClickListener(new NoOpClickListener());
                            wordPhonetic.setOnClickListener(new NoOpClickListener());
                            wordTopicSubtitle.setOnClickListener(new NoOpClickListener());
                            // The tag reads "2_<sectionId>_1_<level>_bar"; section 12 and level 4
                            // give "2_12_1_4_bar".
                            downloadProgress.setTag("2_" + levelId + "_1_" + AppUtils.getLevelNumber(2, item.presentationId, activity) + "_bar");
                            // Only the row at failedIndex shows the failed bar and the retry
                            // button; other rows hide both and restore the download drawable.
                            if(position != failedIndex)
                            {
                                downloadProgress.setVisibility(View.GONE);
                                retryImage.setVisibility(View.GONE);
                                downloadProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_levels_download));
                            }
                            else
                            {
                                downloadProgress.setVisibility(View.VISIBLE);
                                downloadProgress.setProgress(100);
                                downloadProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_levels_fail));
                                retryImage.setVisibility(View.VISIBLE);
                                retryImage.setOnClickListener(new TrackClickListener(this, item, wordHolder, (byte) 0));
                            }
                        }
                        // This break ends word case 1 after either outcome of the failedIndex
                        // test.
                        break;

                        // Favourite layout for words, bound like the phrase favourite layout.
                        case 2:
                        {
                            WordFavouriteHolder favouriteWordHolder = (WordFavouriteHolder) holder;
                            TextView favouriteTopicSubtitle = favouriteWordHolder.textTwo;
                            TextView favouriteTopicTitle = favouriteWordHolder.textOne;
                            batteryImageView favouriteBattery = favouriteWordHolder.batteryImage;
                            ImageView favouriteIndicator = favouriteWordHolder.favouriteButton;
                            View favouriteItemRoot = favouriteWordHolder.rootLayout;
                            View favouriteItemContent = favouriteWordHolder.contentLayout;
                            if(position == items.size() - 1)
                            {
                                // The last favourite word row gets triple bottom padding; other
                                // rows are reset to 0.
                                favouriteItemRoot.setPadding(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size) * 3);
                            }
                            else
                            {
                                favouriteItemRoot.setPadding(0, 0, 0, 0);
                            }
                            favouriteIndicator.setSelected(selectedIds.contains(item.id));
                            // One DispatchHolder kind 10 instance handles release on both the
                            // content area and the favourite button.
                            DispatchHolder contentClickListener = new DispatchHolder((byte) 10, this, item, favouriteWordHolder, false);
                            new PressFeedbackListener(favouriteItemContent, 0).setReleaseHandler(contentClickListener);
                            new PressFeedbackListener(favouriteIndicator, 0).setReleaseHandler(contentClickListener);
                            // In similar mode only the title is set and the subtitle keeps its
                            // previous text.
                            if(similarMode)
                            {
                                String source = query;
                                favouriteTopicTitle.setText(highlightWithFallback(baseTextColor, activeTextColor, source, item.text, item.altText, item.extraText));
                            }
                            else
                            {
                                favouriteTopicTitle.setText(item.buildTitle(baseTextColor, activeTextColor, activity, query));
                                if(showTranslation && !item.translation.isEmpty())
                                {
                                    favouriteTopicSubtitle.setText(TextUtils.concat(AppUtils.highlightTranslation(baseTextColor, activeTextColor, query, item.translation, item.translationExtra), highlightQuery(StringUtils.finish(new StringBuilder(" ("), item.text, ") "), lightHighlight, activeTextColor, query)));
                                }
                                else
                                {
                                    favouriteTopicSubtitle.setText(highlightWithFallback(baseTextColor, activeTextColor, query, item.text, item.altText, item.extraText));
                                }
                            }
                            // The battery container is made visible before updateWordBattery sets
                            // the image and its release handler.
                            favouriteWordHolder.batteryContainer.setVisibility(View.VISIBLE);
                            updateWordBattery(item.id, favouriteBattery);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
