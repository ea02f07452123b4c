/*
 * One global-layout listener serves several screens that need measured view sizes, and the byte
 * type picks which one runs. Type 0 derives row sizes for ProfileAchievementsFragment. Type 1
 * builds the challenge keyboard and the animated letter grid. Type 2 draws the share grid from
 * stored tries, and type 3 sets up the streak calendar headers, size and buttons. Type 4 stretches
 * a PerformanceAdapter item, and any other type records a text height. owner, view and target are
 * cast per type, so the constructor arguments must match the chosen type. Most branches unregister
 * first so their work runs on one layout pass.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

final public class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Cast per type to the fragment or adapter that receives the results.
     */
    public final Object owner;
    public final View view;
    /**
     * Per type, this is a RecyclerView, a LinearLayout, a ProgressViewHolder or a TextViewCustom,
     * and each is cast without a check.
     */
    public final Object target;
    /**
     * Selects the branch in onGlobalLayout; 5 and any unlisted value take the default branch.
     */
    public final byte type;
    // The date that a tap on the streak calendar's month title goes back to (type 3: today).
    public Object extra;

    public GlobalLayoutTask(Object owner, View view, Object target, byte type) {
        this.type = type;
        this.owner = owner;
        this.view = view;
        this.target = target;
    }

    /**
     * Type 0 form: the group becomes target, whose observer the listener is removed from, and view
     * is the root that gets measured.
     */
    public GlobalLayoutTask(ProfileAchievementsFragment owner, ViewGroup group, View view, byte type) {
        this.type = type;
        this.owner = owner;
        this.target = group;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0: {
                ((RecyclerView) this.target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ProfileAchievementsFragment fragment = (ProfileAchievementsFragment) this.owner;
                // wordsPerRow gets the container's measured width minus the pixel value of 32 dp.
                fragment.wordsPerRow = this.view.findViewById(R.id.wordsExpandContainer).getMeasuredWidth() - AppUtils.dpToPx(32.0F);
                int rootHeight = this.view.getMeasuredHeight();
                int toolbarHeight = this.view.findViewById(R.id.toolbar).getMeasuredHeight();
                // The reserve is one normal padding per column plus the toolbar; e.g. 3 columns of
                // 16 px and a 150 px toolbar reserve 198 px.
                int reservedHeight = fragment.getResources().getDimensionPixelSize(R.dimen.padding_normal) * fragment.numberOfColumns + toolbarHeight;
                // streakPerRow is the root height left after the reserve and the collapse button;
                // e.g. 2000 − (100 + 198) = 1702 px.
                fragment.streakPerRow = rootHeight - (this.view.findViewById(R.id.wordsCollapseBtn).getMeasuredHeight() + reservedHeight);
                (new PopupTask(this, (byte) 1)).start();
                break;
            }
            case 1: {
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ChallengeGameFragment fragment = (ChallengeGameFragment) this.owner;
                ArrayList matrixRows = fragment.matrixRows;
                // With no grid rows nothing is built and no delayed task is posted.
                if (matrixRows != null && !matrixRows.isEmpty()) {
                    int keyboardHeight;
                    View keyboardRoot = fragment.rootView;
                    // Without a context or root view the keyboard is skipped and counts as 0 px
                    // tall in the grid height below.
                    if (fragment.getContext() != null && keyboardRoot != null) {
                        LinearLayout keyboard = keyboardRoot.findViewById(R.id.keyboardContainer);
                        keyboard.removeAllViewsInLayout();
                        // Key width follows the longest keyboard row, so that row fills the
                        // container width exactly.
                        int maxKeys = 0;
                        for (int row = 0; row < fragment.keyboardRows.size(); ++row) {
                            maxKeys = Math.max(maxKeys, ((WordRow) fragment.keyboardRows.get(row)).cells.size());
                        }

                        int rowCount = fragment.keyboardRows.size();
                        // E.g. a 1080 px container with a widest row of 10 keys gives 108 px keys
                        // and 183 px wide keys (108 × 1.7 = 183.6, truncated).
                        int keyWidth = keyboard.getMeasuredWidth() / maxKeys;
                        int wideKeyWidth = (int) (keyWidth * 1.7F);
                        int keyHeight;
                        // With more than three rows, the height of three wide-key rows is shared
                        // among all rows, but never below the key width; e.g. 4 rows give max(183
                        // × 3 / 4 = 137, 108) = 137 px.
                        if (rowCount > 3) {
                            keyHeight = Math.max(wideKeyWidth * 3 / rowCount, keyWidth);
                        } else {
                            keyHeight = wideKeyWidth;
                        }

                        // Total keyboard height; the grid below loses this much vertical space.
                        keyboardHeight = keyHeight * rowCount;

                        for (int row = 0; row < fragment.keyboardRows.size(); ++row) {
                            Context context = fragment.getContext();
                            LinearLayout rowLayout = new LinearLayout(context);
                            keyboard.addView(rowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                            // Rows that contain a key with a negative state are aligned to the end
                            int gravity = Gravity.CENTER;
                            for (int col = 0; col < ((WordRow) fragment.keyboardRows.get(row)).cells.size(); ++col) {
                                if (((LetterCell) ((WordRow) fragment.keyboardRows.get(row)).cells.get(col)).state < 0) {
                                    gravity = Gravity.END;
                                    break;
                                }
                            }

                            rowLayout.setGravity(gravity);

                            for (int col = 0; col < ((WordRow) fragment.keyboardRows.get(row)).cells.size(); ++col) {
                                LetterCell cell = (LetterCell) ((WordRow) fragment.keyboardRows.get(row)).cells.get(col);
                                int state = cell.state;
                                int background;
                                // States 1, 2 and 3 pick the correct, spot and wrong backgrounds;
                                // any other state, negatives included, gets the hidden background.
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            background = R.drawable.ch_key_hide_bg;
                                        } else {
                                            background = R.drawable.ch_key_wrong_bg;
                                        }
                                    } else {
                                        background = R.drawable.ch_key_spot_bg;
                                    }
                                } else {
                                    background = R.drawable.ch_key_correct_bg;
                                }

                                View keyView = fragment.inflater.inflate(R.layout.ch_key_button_layout, null);
                                // Keys with state -2 take the wide width; every key in every row
                                // has the same height.
                                rowLayout.addView(keyView, cell.state == -2 ? wideKeyWidth : keyWidth, keyHeight);
                                TextViewCustom letterText = keyView.findViewById(R.id.letterTxt);
                                // The chosen background resource id is kept on the text view as
                                // its tag.
                                letterText.setTag(Integer.valueOf(background));
                                letterText.setBackground(fragment.getContext().getDrawable(background));
                                letterText.setTextColor(fragment.getContext().getColor(R.color.ch_text_color));
                                if (cell.state == -2) {
                                    letterText.setText(cell.letter);
                                } else {
                                    letterText.setText(cell.letter);
                                }

                                // Each key gets its own touch listener, and the cell's click
                                // action is stored in that listener's holder, which is created
                                // when absent.
                                KeyTouchListener touchListener = new KeyTouchListener();
                                touchListener.context = fragment.getContext();
                                keyView.setOnTouchListener(touchListener);
                                MultiTypeHolder2 clickAction = new MultiTypeHolder2(fragment, cell, (byte) 11);
                                ListenerHolder holder = touchListener.listenerHolder;
                                if (holder == null) {
                                    holder = new ListenerHolder((byte) 23, false);
                                    touchListener.listenerHolder = holder;
                                }
                                holder.listener = clickAction;
                            }
                        }
                    } else {
                        keyboardHeight = 0;
                    }

                    if (fragment.getContext() != null) {
                        View rootView = fragment.rootView;
                        if (rootView != null) {
                            View hintButton = rootView.findViewById(R.id.hintBtn);
                            View contentContainer = fragment.rootView.findViewById(R.id.contentContainer);
                            LinearLayout matrix = fragment.rootView.findViewById(R.id.matrixContainer);
                            View buttonsContainer = fragment.rootView.findViewById(R.id.buttonsContainer);
                            matrix.removeAllViewsInLayout();
                            // Grid width leaves room for the hint button, using its measured
                            // height as the reserved width.
                            int availableWidth = matrix.getMeasuredWidth() - hintButton.getMeasuredHeight();
                            // Grid height is the content height minus the top action bar size, the
                            // buttons row, the keyboard and two small paddings (<< 1 doubles it).
                            int availableHeight = contentContainer.getMeasuredHeight()
                                    - fragment.getResources().getDimensionPixelSize(R.dimen.action_bar_top_size)
                                    - (buttonsContainer.getMeasuredHeight() + keyboardHeight
                                    + (fragment.getResources().getDimensionPixelSize(R.dimen.padding_small) << 1));
                            // Tiles are square: first sized so wordLength fit across, then shrunk
                            // if maxRows of them are too tall; e.g. width 900 with 5 letters gives
                            // 180, but 6 rows in 960 px need 1080, so 960 / 6 = 160.
                            int tileSize = availableWidth / fragment.wordLength;
                            byte maxRows = fragment.maxRows;
                            if (tileSize * maxRows > availableHeight) {
                                tileSize = availableHeight / maxRows;
                            }

                            Logger7.getInstance().log("Challenge-> showMatrix: " + availableHeight + " " + keyboardHeight);
                            buttonsContainer.getMeasuredHeight();
                            // tileCount counts every cell, including any skipped for a lost
                            // context, and sets the animation step below.
                            int tileCount = 0;

                            for (int row = 0; row < fragment.matrixRows.size(); ++row) {
                                Context context = fragment.getContext();
                                LinearLayout rowLayout = new LinearLayout(context);
                                matrix.addView(rowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                                rowLayout.setGravity(Gravity.CENTER);

                                for (int col = 0; col < ((WordRow) fragment.matrixRows.get(row)).cells.size(); ++col) {
                                    ++tileCount;
                                    LetterCell cell = (LetterCell) ((WordRow) fragment.matrixRows.get(row)).cells.get(col);
                                    if (fragment.getContext() != null) {
                                        View tileView = fragment.inflater.inflate(R.layout.ch_button_layout, null);
                                        rowLayout.addView(tileView, tileSize, tileSize);
                                        TextViewCustom letterText = tileView.findViewById(R.id.letterTxt);
                                        Context tileContext = fragment.getContext();
                                        int state = cell.state;
                                        letterText.setBackground(tileContext.getDrawable(state != 1
                                                ? state != 2
                                                ? state != 3 ? R.drawable.ch_game_hide_bg : R.drawable.ch_game_wrong_bg
                                                : R.drawable.ch_game_spot_bg : R.drawable.ch_game_correct_bg));
                                        letterText.setTextColor(fragment.getContext().getColor(R.color.ch_text_color));
                                        letterText.setText(cell.letter.toLowerCase());
                                        int padding = fragment.tilePadding;
                                        letterText.setPadding(padding, padding, padding, padding);
                                        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayoutParams) letterText.getLayoutParams();
                                        int margin = fragment.tilePadding;
                                        layoutParams.setMargins(margin, margin, margin, margin);
                                        letterText.setLayoutParams(layoutParams);
                                        // Every tile starts at zero scale so the second pass can
                                        // grow it into view.
                                        tileView.animate().scaleX(0.0F).scaleY(0.0F).setDuration(0L).start();
                                    }
                                }
                            }

                            // Tiles pop in one after another within 350 ms
                            long delayStep = 350 / tileCount;
                            // shownCount only advances for tiles that exist; e.g. 30 tiles give an
                            // 11 ms step (350 / 30 truncated), so the last tile starts at 29 × 11
                            // = 319 ms.
                            int shownCount = 0;

                            for (int row = 0; row < fragment.matrixRows.size(); ++row) {
                                for (int col = 0; col < ((WordRow) fragment.matrixRows.get(row)).cells.size(); ++col) {
                                    // Tiles are found by row and column index, in the same order
                                    // the first pass added them.
                                    View tile = ((LinearLayout) matrix.getChildAt(row)).getChildAt(col);
                                    if (tile != null) {
                                        tile.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L)
                                                .setStartDelay(shownCount * delayStep).setInterpolator(new OvershootInterpolator())
                                                .start();
                                        ++shownCount;
                                    }
                                }
                            }

                            Logger7.getInstance().log("Challenge-> showMatrix: end");
                        }
                    }

                    (new Handler()).postDelayed(new DelayedClickTask(this, (byte) 1), 600L);
                }
                break;
            }
            case 2: {
                ShareFragment fragment = (ShareFragment) this.owner;
                // Without an activity the listener stays registered and this branch runs again on
                // a later layout pass.
                if (fragment.getActivity() == null) {
                    break;
                }

                ((LinearLayout) this.target).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (fragment.getContext() != null && fragment.matrixView != null) {
                    int wordId = ChallengeWords.getChallengeWordID(fragment.getContext());
                    String word = ChallengeWords.getChallengeWord(fragment.getContext(), wordId);
                    if (word != null) {
                        Context context = fragment.getContext();
                        String lowerWord = word.toLowerCase();
                        // Builds six blank rows, each as wide as the lower-cased word, as the base
                        // handed to applyLastTries with the word id.
                        ArrayList emptyRows = new ArrayList<>();

                        for (int row = 0; row < 6; ++row) {
                            ArrayList cells = new ArrayList<>();

                            for (int col = 0; col < lowerWord.length(); ++col) {
                                cells.add(new LetterCell("", 0));
                            }

                            emptyRows.add(new WordRow(cells));
                        }

                        ArrayList rows = ChallengeWords.applyLastTries(wordId, context, emptyRows);
                        LinearLayout matrix = fragment.matrixView.findViewById(R.id.matrixContainer);
                        matrix.removeAllViewsInLayout();
                        // Tiles are square at one sixth of the grid height, one per row of the
                        // six.
                        int tileSize = matrix.getMeasuredHeight() / 6;
                        matrix.getMeasuredWidth();

                        for (int row = 0; row < rows.size(); ++row) {
                            Context rowContext = fragment.getContext();
                            LinearLayout rowLayout = new LinearLayout(rowContext);
                            matrix.addView(rowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                            rowLayout.setGravity(Gravity.CENTER);

                            for (int col = 0; col < ((WordRow) rows.get(row)).cells.size(); ++col) {
                                LetterCell cell = (LetterCell) ((WordRow) rows.get(row)).cells.get(col);
                                // The fragment's padding serves as both the inner padding and the
                                // margin of every tile.
                                int padding = fragment.padding;
                                if (fragment.getContext() != null) {
                                    View tileView = fragment.inflater.inflate(R.layout.ch_button_layout, null);
                                    rowLayout.addView(tileView, tileSize, tileSize);
                                    View letterView = (TextViewCustom) tileView.findViewById(R.id.letterTxt);
                                    Context tileContext = fragment.getContext();
                                    int state = cell.state;
                                    // Only backgrounds are set in the share grid; no letter text
                                    // is given to the tiles.
                                    letterView.setBackground(tileContext.getDrawable(state != 1
                                            ? state != 2
                                            ? state != 3 ? R.drawable.ch_share_hide_bg
                                            : R.drawable.ch_share_wrong_bg : R.drawable.ch_share_spot_bg
                                            : R.drawable.ch_share_correct_bg));
                                    letterView.setPadding(padding, padding, padding, padding);
                                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayoutParams) letterView.getLayoutParams();
                                    layoutParams.setMargins(padding, padding, padding, padding);
                                    letterView.setLayoutParams(layoutParams);
                                }
                            }
                        }
                    } else {
                        (new InfoDialog()).show(fragment.getContext(), fragment.getResources().getString(R.string.dialog_wrong_title),
                                fragment.getResources().getString(R.string.dialog_wrong_message, "Unexpected Error"));
                    }
                }

                (new Handler()).postDelayed(new DelayedClickTask(this, (byte) 5), 1000L);
                break;
            }
            case 3: {
                StreakCalendarFragment calendar = (StreakCalendarFragment) this.owner;
                calendar.firstGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A week row holds seven cells; e.g. 700 px gives 100 px per cell.
                int cellWidth = calendar.firstGrid.getMeasuredWidth() / 7;
                // Always an odd size
                calendar.pendingCount = cellWidth % 2 + cellWidth + 1;
                calendar.configureGrid(calendar.firstGrid);
                calendar.configureGrid(calendar.secondGrid);
                calendar.weekDay1Text = (TextView) this.view.findViewById(R.id.h0);
                calendar.weekDay2Text = (TextView) this.view.findViewById(R.id.h1);
                calendar.weekDay3Text = (TextView) this.view.findViewById(R.id.h2);
                calendar.weekDay4Text = (TextView) this.view.findViewById(R.id.h3);
                calendar.weekDay5Text = (TextView) this.view.findViewById(R.id.h4);
                calendar.weekDay6Text = (TextView) this.view.findViewById(R.id.h5);
                calendar.weekDay7Text = (TextView) this.view.findViewById(R.id.h6);
                if (calendar.getContext() != null) {
                    Context context = calendar.getContext();
                    // Day names use a locale derived from the stored native language code.
                    Locale locale = AppUtils.parseLocale(AppUtils.getLanguageCode(context, AppPreferences.getNativeLanguageCode(context)));
                    // Index 1 is Sunday, index 7 is Saturday
                    String[] dayNames = new String[8];
                    dayNames[0] = null;
                    // The loop starts on a Sunday, and any week does, since only the day names are
                    // taken.
                    LocalDate day = LocalDate.now().with(DayOfWeek.SUNDAY);

                    for (int i = 1; i < 8; ++i) {
                        // Short names lose a trailing dot and surrounding spaces, then get an
                        // upper-case first letter; an empty name is kept as it is.
                        String dayName = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale).replaceAll("\\.$", "").trim();
                        if (!dayName.isEmpty()) {
                            dayName = dayName.substring(0, 1).toUpperCase(locale) + dayName.substring(1);
                        }

                        dayNames[i] = dayName;
                        day = day.plusDays(1L);
                    }

                    int[] dayOrder = new int[7];

                    for (int i = 0; i < 7; ++i) {
                        // Rotates the week so the first header is startWeekDay (1 = Sunday); e.g.
                        // 2 gives 2,3,4,5,6,7,1, putting Monday first.
                        dayOrder[i] = (calendar.startWeekDay - 1 + i) % 7 + 1;
                    }

                    TextView[] headers = new TextView[]{calendar.weekDay1Text, calendar.weekDay2Text, calendar.weekDay3Text, calendar.weekDay4Text, calendar.weekDay5Text, calendar.weekDay6Text, calendar.weekDay7Text};

                    for (int i = 0; i < 7; ++i) {
                        headers[i].setText(dayNames[dayOrder[i]]);
                    }
                }

                calendar.selectedDate = AppUtils.getCurrentLocalDate();
                LocalDate selectedDate = calendar.selectedDate;
                // Each load gets a new id from the counter and runs on its own named thread.
                int requestId = calendar.loadRequestCounter.incrementAndGet();
                (new Thread(new CalendarLoader(calendar, selectedDate, requestId, true, 0, false, (byte) 0), "streak-calendar-load")).start();
                (new PressFeedbackListener(calendar.prevButton, true)).setClickHandler(new ViewActionHandler(this, (byte) 18));
                (new PressFeedbackListener(calendar.nextButton, true)).setClickHandler(new ActionDispatcher5(this, (byte) 17));
                this.extra = selectedDate;
                (new PressFeedbackListener(calendar.monthText)).setClickHandler(new ClickAndTouchHandler(this, (byte) 20));
                break;
            }
            case 4: {
                ProgressViewHolder holder = (ProgressViewHolder) this.target;
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PerformanceAdapter adapter = (PerformanceAdapter) this.owner;
                View contentView = holder.contentView;
                // The content view becomes the measured view height plus one normal padding; e.g.
                // 240 + 16 = 256 px.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                int measuredHeight = this.view.getMeasuredHeight();
                layoutParams.height = ((Context) adapter.contextRef.get()).getResources()
                        .getDimensionPixelSize(R.dimen.padding_normal) + measuredHeight;
                contentView.setLayoutParams(layoutParams);
                this.view.getMeasuredHeight();
                break;
            }
            // Type 5 and any unlisted type store the target text's measured height as
            // expandedHeight.
            case 5:
            default: {
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((AlphabetReviewFragment) this.owner).expandedHeight = ((TextViewCustom) this.target).getMeasuredHeight();
            }
        }
    }
}
