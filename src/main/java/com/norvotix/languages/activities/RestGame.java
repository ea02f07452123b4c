/*
 * Runs a timed side-scrolling mini-game. Everything that needs view sizes waits for the first
 * global layout pass. That pass samples the player bitmap into a hit mask, measures sizes, starts
 * three looping strip animators and a four-frame sprite animator, and starts a Handler tick loop
 * that spawns a token every 500 ms and slides it from the right edge to the left. After every
 * CYCLE_LENGTH of summed tick delay, the loop shortens all animator durations by about a tenth,
 * which speeds the game up until a duration would go negative and the game stops. The state field
 * gates ticks, sprite frames and taps, and onPause/onResume move it between RUNNING and PAUSED.
 * hitsPlayer, collectWord and collectToken give contact feedback and fly caught items to their
 * on-screen targets.
 */
package com.norvotix.languages.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.languages.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.DrawableHelper;
import unnamed.LocaleHelper;
import unnamed.PolygonEdge;
import unnamed.PolygonPoint;
import unnamed.PolygonShape;
import unnamed.SmoothInterpolator;

/**
 * Most fields are shared between the layout callback, the tick Runnable and the animator
 * listeners, all of which run on the main thread.
 */
public class RestGame extends BaseActivity {

    /**
     * Zero until the first layout. It is then set to the game field's measured width plus the
     * player's width, and serves as the start X of every spawned token and as the base for
     * stripDurationC.
     */
    private int fieldWidth = 0;
    int bonusCount = 0;
    int missCount = 0;
    int hitCount = 0;
    /**
     * Starts at 3 and is shown in tv_lives once layout is done. collectToken raises it for type
     * four, but the label only changes after that token's flight animation ends.
     */
    int lives = 3;
    /**
     * Top of the window's visible display frame, clamped to zero. The collect methods subtract it
     * from screen coordinates before placing views inside the content view, and it also scales the
     * height of the tap climb.
     */
    int statusBarHeight = 0;

    private LinearLayout touchLayout;
    private RelativeLayout backLayout;
    private FrameLayout topFrame;
    /**
     * Fly-to destinations for collectToken, one per token type one to four. targetOne also
     * receives the sprite frames from cycleAnimator.
     */
    ImageView targetOne, targetTwo, targetThree, targetFour, spinner;
    RelativeLayout overlay;
    ImageView player;
    ImageView bandOne, bandTwo;
    ImageView stripOne, stripTwo;
    ImageView stripThree, stripFour;
    FrameLayout gameField;
    /**
     * Created lazily by scheduleTick and set to null in onDestroy.
     */
    Handler handler;
    /**
     * Holds only the tick Runnable from the most recent scheduleTick call, because each call
     * replaces it.
     */
    Runnable tickTask;
    private FrameLayout stripFrameA;
    private FrameLayout stripFrameB;
    /**
     * Ten icon drawables, shuffled on every tick, so index 0 is a random icon for the plain token.
     */
    private ArrayList<Integer> iconIds;
    /**
     * Up to 100 words from loadWords, or null when the query returned nothing. A null list keeps
     * the tick from ever choosing the word type.
     */
    private ArrayList<String> words;
    /**
     * Player mask as offsets from the player's top-left corner. It is null until the layout
     * callback fills it.
     */
    ArrayList<int[]> hitPoints;
    /**
     * Token type codes stored as view tags. Zero is a plain icon, one to four are token_cucumber
     * layouts with different symbols, five is a bonus word, and six means the tick spawns nothing.
     */
    private final int TYPE_EMPTY = 0;
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;
    private final int TYPE_THREE = 3;
    private final int TYPE_FOUR = 4;
    private final int TYPE_FIVE = 5;
    private final int TYPE_SIX = 6;



    /**
     * Only RUNNING lets ticks, frames and taps act. onResume revives only PAUSED, so STOPPED,
     * whether the starting value or the result of pauseAnimations, never returns to RUNNING
     * through onResume.
     */
    private final int STATE_PAUSED = 1;
    private final int STATE_RUNNING = 2;
    private final int STATE_STOPPED = 3;
    int state = STATE_STOPPED;


    /**
     * Sets cycleDuration's starting value and the size of its 10% cut at each speed-up: (long)(250
     * / 100f * 10f) = 25 ms.
     */
    private long baseDelay = 250L;
    long cycleDuration = baseDelay;
    


    /**
     * Threshold for the summed tick delays. With 500 ms ticks, 20 ticks reach it at the start.
     * After a speed-up the counter restarts at 1000, so 18 more ticks reach it.
     */
    final long CYCLE_LENGTH      = 10000L;
    /**
     * Starting duration of strip A. Each speed-up subtracts a tenth, 4000 ms, and any result of
     * zero or less resets to 4000. The sequence is 40000, 36000, ..., 4000, and then it stays at
     * 4000.
     */
    final long ROUND_LENGTH_A    = 40000L;
    /**
     * Starting duration of strip B. It drops by 2000 ms per speed-up and has a 2000 ms floor.
     */
    final long ROUND_LENGTH_B    = 20000L;
    /**
     * Only a placeholder for stripDurationC. The layout callback replaces it with fieldWidth *
     * 1.46 before any strip starts.
     */
    final long ROUND_PAUSE       = 3000L;




    /**
     * Current strip durations. Each speed-up rewrites them, and onResume reuses them when it
     * rebuilds the strips.
     */
    long stripDurationA = ROUND_LENGTH_A;
    long stripDurationB = ROUND_LENGTH_B;
    long stripDurationC = ROUND_PAUSE;

    final long BASE_STEP = 400L;
    private ValueAnimator stripAnimatorA;
    private ValueAnimator stripAnimatorB;
    private ValueAnimator stripAnimatorC;

    /**
     * Cycles an int from 0 to 4 to swap targetOne's frames. Each repeat sets canTap back to true.
     */
    ValueAnimator cycleAnimator;




    //Token size
    int type2Height = 80;
    /**
     * Default token heights. The layout callback replaces both with the intrinsic heights of their
     * drawables, and collectToken uses them as starting icon sizes.
     */
    int type1Height = 120;
    /**
     * Side length of the hit cloud. It is replaced by the cloud drawable's intrinsic height after
     * layout.
     */
    int hitSize = 400;

    //player
    float playerX = 0;
    /**
     * Captured once after layout. hitsPlayer adds these values to every mask offset.
     */
    float playerY = 0;
    /**
     * Resting Y of the player. The climb animation offsets from it and restores it when it ends.
     */
    private float playerBaseY = 0;

    int playerWidth = 0;
    int playerHeight = 0;


    /**
     * Sum of the delays passed to scheduleTick since the last speed-up.
     */
    long elapsedTime = 0;
    /**
     * Credits earned when streak reaches 8. Each credit makes one tick spawn a random type from
     * two to four.
     */
    int extraSpawns = 0;
    /**
     * Any positive value forces the next tick to spawn type one and resets this to zero.
     */
    int doubleSpawn = 0;
    /**
     * Type chosen by the previous tick. It is used to break up two empty results in a row.
     */
    int lastType = 0 ;
    int streak =0 ;
    /**
     * Set only after a word token is actually placed. The next tick then skips the random word
     * roll.
     */
    boolean bonusPending = false;




    /**
     * Current translations of the strip pairs, written by the strip update listeners.
     */
    float offsetA = 0f ;
    float offsetB = 0f ;
    float offsetC = 0f ;


    /**
     * Set to 1 while a climb animation runs, which blocks new taps until it ends.
     */
    int tapCount = 0;
    boolean canTap = true;

    /**
     * Sampling spacing in pixels for the obstacle outline built in hitsPlayer: stepX for columns,
     * stepY for rows.
     */
    int stepX = 30;
    int stepY = 40;

    /**
     * Sampling spacing in pixels for the player mask built after layout.
     */
    int sampleStep = 35;








    /**
     * Binds views and loads words right away. Everything that needs widths is deferred to the
     * first global layout, because measured sizes are still zero during onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rest_game);

        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        spinner = (ImageView) findViewById(R.id.spinner);
        touchLayout = (LinearLayout) findViewById(R.id.touch_layout);
        overlay = findViewById(R.id.pause_overlay);


        topFrame = (FrameLayout) findViewById(R.id.top_frame);
        bandOne = (ImageView) findViewById(R.id.band_top_one);
        bandTwo = findViewById(R.id.band_top_two);

        stripFrameA = (FrameLayout) findViewById(R.id.strip_frame_a);
        stripOne = (ImageView) findViewById(R.id.strip_one);
        stripTwo = (ImageView) findViewById(R.id.strip_two);


        stripFrameB = (FrameLayout) findViewById(R.id.strip_frame_b);
        stripThree = (ImageView) findViewById(R.id.strip_three);
        stripFour = (ImageView) findViewById(R.id.strip_four);


        gameField = (FrameLayout) findViewById(R.id.game_field);
        player = (ImageView) findViewById(R.id.player);

        targetOne = (ImageView) findViewById(R.id.target_one);
        targetTwo = (ImageView) findViewById(R.id.target_two);
        targetThree = (ImageView) findViewById(R.id.target_three);
        targetFour = (ImageView) findViewById(R.id.target_four);

        iconIds = new ArrayList<Integer>();

        iconIds.add(R.drawable.icon_cat_01);
        iconIds.add(R.drawable.icon_cat_02);
        iconIds.add(R.drawable.icon_cat_03);
        iconIds.add(R.drawable.icon_cat_04);
        iconIds.add(R.drawable.icon_cat_05);
        iconIds.add(R.drawable.icon_cat_06);
        iconIds.add(R.drawable.icon_cat_07);
        iconIds.add(R.drawable.icon_cat_08);
        iconIds.add(R.drawable.icon_cat_09);
        iconIds.add(R.drawable.icon_cat_10);

        // Runs the database query synchronously on the main thread during onCreate.
        words = loadWords();

        // Tapping the back layout closes the activity.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Spins the spinner around its own center, one full turn every 4 s, for as long as the
        // view lives.
        RotateAnimation spin = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        spin.setDuration(4000L);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(Animation.INFINITE);
        spin.setRepeatMode(Animation.RESTART);
        spinner.startAnimation(spin);

        // Runs once, after the first layout, when sizes are known. It then starts the game by
        // setting RUNNING, starting the strips, scheduling the first tick and starting the sprite
        // animator.
        gameField.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that later layout passes, such as those caused by adding
                // tokens, do not rebuild the mask or restart the game.
                gameField.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //Extract hit mask
                ArrayList<int[]> pts = new ArrayList<>();
                // The player must show a BitmapDrawable or this cast throws. Pixel lookups use
                // view coordinates directly, so the bitmap must be at least as large as the
                // measured view, or getPixel throws.
                Bitmap bmp = ((BitmapDrawable)player.getDrawable()).getBitmap();

                int w = player.getMeasuredWidth();
                int h = player.getMeasuredHeight();

                // Bottom profile: for every sampleStep-th column, scans up from the last row and
                // keeps the lowest opaque pixel. For example, w = 100 with step 35 samples columns
                // 0, 35 and 70. Row 0 is never tested, and a fully transparent column adds no
                // point.
                for (int x = 0; x < w; x+=sampleStep) {

                    if (x >= w) continue; //safeguard
                    for (int y = h-1; y > 0; y--) {
                        if (Color.alpha(bmp.getPixel(x,y)) > 0) {
                            pts.add(new int[]{x,y});
                            break;
                        }
                    }
                }

                // Right profile: for every sampleStep-th row, starting at the bottom, scans left
                // from the last column and keeps the rightmost opaque pixel. Column 0 is never
                // tested.
                for (int y = h-1; y > 0; y-=sampleStep) {
                    if (y >= h) continue;
                    for (int x = w-1; x > 0; x--) {
                        if (Color.alpha(bmp.getPixel(x, y)) > 0) {
                            pts.add(new int[]{x, y});
                            break;
                        }
                    }
                }

                hitPoints = pts;

                //Measure player properties
                playerX = player.getX();
                // Position and size are snapshotted here. playerBaseY anchors the climb, and
                // playerWidth widens fieldWidth.
                playerY = player.getY();
                playerBaseY = playerY;
                playerWidth = player.getMeasuredWidth();
                playerHeight = player.getMeasuredHeight();






                //Calculate status bar height
                Rect rect = new Rect();
                Window win = getWindow();
                // The visible frame's top edge is taken as the status bar height. Values of zero
                // or less are stored as 0.
                win.getDecorView().findViewById(android.R.id.content).getWindowVisibleDisplayFrame(rect);
                statusBarHeight = rect.top > 0 ? rect.top : 0;

                ///Measure tokens size
                Drawable type2Token = getResources().getDrawable(R.drawable.pac_real);
                // These intrinsic heights become the starting sizes of flying icons in
                // collectToken: types one to three start at type2Height and type four at
                // type1Height.
                type2Height = type2Token.getIntrinsicHeight();
                Drawable type1Token = getResources().getDrawable(R.drawable.efect_gray);
                type1Height = type1Token.getIntrinsicHeight();

                Drawable hit = getResources().getDrawable(R.drawable.cloud);
                hitSize = hit.getIntrinsicHeight();

                //Lives
                TextViewCustom stats = (TextViewCustom) findViewById(R.id.tv_lives);
                    // Shows the starting life count.
                    stats.setText(String.valueOf(lives));

                //field width
                fieldWidth = gameField.getMeasuredWidth() + playerWidth;

                //Place spinner
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spinner.getLayoutParams();
                // Integer division happens before the multiplication. For fieldWidth 1080, 1080 /
                // 100 = 10 and 10 * 30 = 300 px of left margin; the remainder is dropped.
                int leftMargin = (fieldWidth / 100) * 30;
                layoutParams.setMargins(leftMargin, 0, 0, 0);
                spinner.setLayoutParams(layoutParams);


                // Strip C's duration in ms scales with the field width, for example 1080 * 1.46 =
                // 1576 ms. Spawned tokens derive their speed from it, so bands and tokens move at
                // a matching rate.
                stripDurationC = (long) (fieldWidth * 1.46f);

                //Start game logic
                state = STATE_RUNNING;
                // RUNNING is set before the first tick is scheduled, because the tick returns at
                // once in any other state. The strips start only after fieldWidth and
                // stripDurationC are set, since startStripC reads stripDurationC.
                startStripA();
                startStripB();
                startStripC();
                scheduleTick(0L);
                // With linear interpolation each repeat passes 0, 1, 2 and 3. The value 4 appears
                // only at the very end of a cycle and matches no case, so the current frame stays.
                cycleAnimator = ValueAnimator.ofInt(0,4);
                cycleAnimator.setInterpolator(new LinearInterpolator());
                cycleAnimator.setRepeatCount(Animation.INFINITE);
                cycleAnimator.setRepeatMode(Animation.RESTART);
                cycleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Frames stop changing whenever the game is not running, even if the
                        // animator keeps going.
                        if(state == STATE_RUNNING){
                            int frame = (int) animation.getAnimatedValue();

                            switch (frame) {
                                case 0:
                                    targetOne.setImageDrawable(DrawableHelper.getDrawable(RestGame.this, R.drawable.quek));
                                    break;
                                case 1:
                                    targetOne.setImageDrawable(DrawableHelper.getDrawable(RestGame.this, R.drawable.quek2));
                                    break;
                                case 2:
                                    targetOne.setImageDrawable(DrawableHelper.getDrawable(RestGame.this, R.drawable.quek3));
                                    break;
                                case 3:
                                    targetOne.setImageDrawable(DrawableHelper.getDrawable(RestGame.this, R.drawable.quek4));
                                    break;
                            }
                        }
                    }
                });
                // 250 ms per cycle at the start, so each frame shows for about 62 ms. Speed-ups
                // shorten this through cycleDuration.
                cycleAnimator.setDuration(cycleDuration);
                cycleAnimator.start();

                // The listener is added after start, which still works because only repeats are
                // handled here.
                cycleAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        canTap = true;
                    }
                });
            }
        });

        // A tap makes the player climb up and come back down.
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Accepts a tap only when no climb is running and the game is running.
                    if(tapCount == 0 && state == STATE_RUNNING) {

                        tapCount = 1;
                        canTap = false;
                        player.setImageDrawable(DrawableHelper.getDrawable(RestGame.this,R.drawable.pcwclim));

                        final float rotation = 1.0f;
                        // The offset is negative, so the player moves up. For example, a status
                        // bar of 63 px gives -132.3 px at the peak.
                        final float translation = -statusBarHeight * 2.1f;
                        // Runs from 0 to 1 and then back in reverse: 400 ms up and 400 ms down,
                        // about 800 ms in all.
                        ValueAnimator climbAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        climbAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        climbAnimator.setRepeatCount(1);
                        climbAnimator.setInterpolator(new DecelerateInterpolator());
                        climbAnimator.setDuration(400L);
                        climbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation.getAnimatedValue();
                                player.setRotationX(progress * rotation);
                                player.setY(progress * translation + playerBaseY);
                            }
                        });
                        climbAnimator.start();

                        // On end, restores the standing drawable, rotation and base Y, then clears
                        // tapCount so the next tap is accepted.
                        climbAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                player.setImageDrawable(DrawableHelper.getDrawable(RestGame.this, R.drawable.pacman));
                                player.setRotationX(0f);
                                player.setY(playerBaseY);
                                tapCount = 0;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }


                        });
                    }
                }

                // Returning false leaves the event unconsumed, so the touch layout's own touch
                // handling still runs.
                return false;
            }
        });




    }
    /**
     * Each call builds a fresh tick Runnable and adds the delay to elapsedTime. If the sum reaches
     * CYCLE_LENGTH, a speed-up Runnable is posted instead of the tick; it calls scheduleTick(1000)
     * again, and that later posts the tick. Otherwise the tick itself is posted after the delay.
     * Each tick that runs while RUNNING schedules the next one 500 ms later.
     */
    private void scheduleTick(long delay) {
        // The default Handler constructor binds to the current thread's Looper, so this must first
        // run on the main thread.
        if (handler == null) handler = new Handler();

        tickTask = new Runnable() {
            @Override
            public void run() {
                // Returns if the game was paused or stopped after this tick was posted.
                if (state != STATE_RUNNING) return;

                // Shuffling means iconIds.get(0) gives a random icon for this tick.
                Collections.shuffle(iconIds);
                int type = 0;

                //Token spawn logic

                if (streak >= 8){
                    // Every 8 of streak become one extra-spawn credit.
                    extraSpawns++;
                    streak =0;
                }

                // Choice order: a pending double spawn wins, then an extra-spawn credit, then the
                // no-word-after-word rule, then a coin flip between a word and the plain icon.
                if (doubleSpawn > 0){
                    doubleSpawn = 0;
                    type = 1;
                }

                else if (extraSpawns > 0) {
                    Random r = new Random();
                    // nextInt(3) gives 0, 1 or 2, so the type is 2, 3 or 4.
                    type = r.nextInt(3) + 2;
                    extraSpawns--;
                }

                //no word right after a word
                else if (bonusPending){
                    // The tick after a word leaves type at 0, so a plain icon follows unless the
                    // empty-pair rule turns it into six.
                    bonusPending = false;
                }
                else{
                    Random r = new Random();
                    // Half the time, and only when words loaded, the type is a word (5). Otherwise
                    // it stays 0.
                    if (r.nextInt(2) != 1 && words != null) type = 5;
                }

                // A second empty in a row becomes six, so nothing spawns. For example, the
                // sequence 0, 0, 0 turns into 0, 6, 0.
                if (lastType == TYPE_EMPTY && type == TYPE_EMPTY) type = TYPE_SIX;
                lastType = type;



                // Cleared here and set again only inside the word branch once a word is actually
                // placed.
                bonusPending = false;
                // Plain icon token. Its tag is TYPE_EMPTY and it uses the shuffled first icon.
                if (type == TYPE_EMPTY){
                    ImageView emptyToken = new ImageView(RestGame.this);

                    switch (type) {
                        case TYPE_EMPTY:
                            emptyToken.setImageDrawable(DrawableHelper.getDrawable(RestGame.this, iconIds.get(0)));
                            emptyToken.setTag(TYPE_EMPTY);
                            break;
                    }

                    // Bottom gravity places every token on the field's floor line.
                    FrameLayout.LayoutParams spawnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    spawnParams.gravity = Gravity.BOTTOM;
                    gameField.addView(emptyToken, spawnParams);

                    // Every token starts fieldWidth to the right of its layout position and slides
                    // to translation 0.
                    final float startX = fieldWidth;

                    ValueAnimator motion = ValueAnimator.ofFloat(0f, 1f);
                    motion.setInterpolator(new LinearInterpolator());
                    // Duration equals strip C's milliseconds per band pixel times the distance.
                    // For example, 1576 / 1080 * (1080 + 0) = 1576 ms. The view was just added and
                    // has not been through a layout pass, so its measured width is normally still
                    // 0.
                    long animSpeed = (long) (stripDurationC / (float) bandOne.getWidth() * ((float) startX + emptyToken.getMeasuredWidth()));

                    // A duration of zero or less means strip C has no time left, so the whole game
                    // is stopped instead.
                    if (animSpeed > 0)
                    {
                        motion.setDuration(animSpeed);
                        motion.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation.getAnimatedValue();
                                // Linear motion from translation startX to 0.
                                emptyToken.setTranslationX(startX - progress * startX);
                            }
                        });

                        motion.start();
                        // The token is removed when its slide ends or is cancelled, so the field
                        // does not keep finished tokens.
                        motion.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                gameField.removeView(emptyToken);
                            }
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                gameField.removeView(emptyToken);
                            }
                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                    } else {
                        pauseAnimations();
                    }


                }
                else if (type == TYPE_FIVE){
                    RelativeLayout bonusLayout;
                    // Only reached when words is not null. loadWords returns null for an empty
                    // result, so get(0) has a random word to take.
                    Collections.shuffle(words);
                    String word = words.get(0);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (inflater != null) {
                        // The parent is passed so the root's layout attributes apply, but the
                        // layout is attached only by the explicit addView below.
                        bonusLayout = (RelativeLayout) inflater.inflate(R.layout.rest_bonus_word, gameField, false);
                        TextViewCustom bonusText = (TextViewCustom) bonusLayout.findViewById(R.id.bonus_text);
                        // The word tag distinguishes this layout from the other tokens, and
                        // collectWord reads its bonus_text.
                        bonusLayout.setTag(TYPE_FIVE);
                        bonusText.setText(word);

                        FrameLayout.LayoutParams wordParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        wordParams.gravity = Gravity.BOTTOM;

                        gameField.addView(bonusLayout, wordParams);
                    } else {
                        bonusLayout = null;
                    }

                    // ANIM
                    if(bonusLayout != null)
                    {
                        // Blocks a word on the next tick.
                        bonusPending = true;
                        final float startX = fieldWidth;

                        ValueAnimator motion = ValueAnimator.ofFloat(0f, 1f);
                        motion.setInterpolator(new LinearInterpolator());
                        // Same speed formula and right-to-left slide as the plain icon token.
                        long animSpeed = (long) (stripDurationC / (float) bandOne.getWidth() * ((float) startX + bonusLayout.getMeasuredWidth()));

                        if (animSpeed > 0)
                        {
                            motion.setDuration(animSpeed);
                            motion.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float progress = (float) animation.getAnimatedValue();
                                    bonusLayout.setTranslationX(startX - progress * startX);
                                }
                            });

                            motion.start();
                            motion.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    gameField.removeView(bonusLayout);
                                }
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    gameField.removeView(bonusLayout);
                                }
                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        } else {
                            pauseAnimations();
                        }

                    }


                }
                else if (type != TYPE_SIX) {
                    RelativeLayout tokenLayout;
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (inflater != null) {
                        tokenLayout = (RelativeLayout) inflater.inflate(R.layout.token_cucumber, gameField, false);
                        ImageView symbolHolder = (ImageView) tokenLayout.findViewById(R.id.token_symbol);
                        // Placeholder tag. Every type that can reach this branch replaces it in
                        // the switch.
                        tokenLayout.setTag(TYPE_EMPTY);

                        switch (type) {
                            case TYPE_ONE:
                                tokenLayout.setTag(type);
                                // The type's symbol goes on the holder's background, not its
                                // image.
                                symbolHolder.setBackground(DrawableHelper.getDrawable(RestGame.this, R.drawable.efect_gray));
                                break;
                            case TYPE_TWO:
                                tokenLayout.setTag(type);
                                symbolHolder.setBackground(DrawableHelper.getDrawable(RestGame.this, R.drawable.pac_real));
                                break;
                            case TYPE_THREE:
                                tokenLayout.setTag(type);
                                symbolHolder.setBackground(DrawableHelper.getDrawable(RestGame.this, R.drawable.rain));
                                break;
                            case TYPE_FOUR:
                                tokenLayout.setTag(type);
                                symbolHolder.setBackground(DrawableHelper.getDrawable(RestGame.this, R.drawable.digger));
                                break;
                        }

                        FrameLayout.LayoutParams spawnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        spawnParams.gravity = Gravity.BOTTOM;

                        // The token is attached at the bottom of the field before its slide
                        // starts.
                        gameField.addView(tokenLayout, spawnParams);
                    } else {
                        tokenLayout = null;
                    }

                    if(tokenLayout != null)
                    {
                        final float startX = fieldWidth;

                        ValueAnimator motion = ValueAnimator.ofFloat(0f, 1f);
                        motion.setInterpolator(new LinearInterpolator());
                        // Same duration rule as the other tokens, applied to the inflated token
                        // layout.
                        long animSpeed = (long) (stripDurationC / (float) bandOne.getWidth() * ((float) startX + tokenLayout.getMeasuredWidth()));

                        if (animSpeed > 0)
                        {
                            motion.setDuration(animSpeed);
                            motion.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float progress = (float) animation.getAnimatedValue();
                                    tokenLayout.setTranslationX(startX - progress * startX);
                                }
                            });

                            motion.start();
                            motion.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    gameField.removeView(tokenLayout);
                                }
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    gameField.removeView(tokenLayout);
                                }
                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        } else {
                            pauseAnimations();
                        }

                    }
                }



                //schedule next tick
                if (state == STATE_RUNNING) scheduleTick(500L);
            }
        };
            // For example, 19 ticks of 500 ms sum to 9500, and the 20th call makes 10000, which
            // triggers a speed-up.
            elapsedTime += delay;
            // At the threshold the counter is reset, and the speed-up runs instead of the tick
            // that would have been posted.
            if(elapsedTime >= CYCLE_LENGTH) {
                elapsedTime = 0;
                // The speed-up is posted after twice the delay, for example 1000 ms for the usual
                // 500. It runs only if the game is still running.
                Handler handler = this.handler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state == STATE_RUNNING) {
                            // Recomputed with the same formula as the initial stripDurationC, so
                            // the cut is a tenth of the original duration, not of the current one.
                            long flyDur = (long) (fieldWidth * 1.46f);

                            // Each duration drops by a fixed tenth of its starting value. The
                            // sprite animator drops by 25 ms. For example, with fieldWidth 1080,
                            // strip C's cut is (long)157.6 = 157 ms: 1576, 1419, ..., 6, and then
                            // -151.
                            stripDurationA = stripAnimatorA.getDuration() - ROUND_LENGTH_A/10;
                            stripDurationB  = stripAnimatorB.getDuration() - ROUND_LENGTH_B/10;
                            stripDurationC  = stripAnimatorC.getDuration() - (long) (flyDur / 100f * 10f);
                            cycleDuration =  cycleAnimator.getDuration() - (long) (baseDelay / 100f * 10f);


                            // Strips A and B stop at their floors. Only a negative sprite duration
                            // is replaced by 20 ms, so a result of exactly 0 is kept.
                            if(stripDurationA <= 0) stripDurationA = ROUND_LENGTH_A/10 ;
                            if (stripDurationB <= 0) stripDurationB = ROUND_LENGTH_B/10;
                            if (cycleDuration < 0) cycleDuration = 20L;
                            // The new sprite duration applies right away, even if the game stops
                            // just below.
                            cycleAnimator.setDuration(cycleDuration);


                            // Once strip C's duration goes negative the game stops. With
                            // fieldWidth 1080 this is the 11th speed-up. The tick posted by
                            // scheduleTick below then returns at once.
                            if (stripDurationC < 0){
                                pauseAnimations();
                            }
                            else {
                                // Keeps the visual position when the duration changes: the
                                // fraction played so far is applied to the new duration. For
                                // example, 10000 of 40000 is 25%, and 25% of 36000 is 9000 ms.
                                if (stripAnimatorA != null) {
                                    long durBefore = stripAnimatorA.getDuration();
                                    long fracDur = (stripAnimatorA.getCurrentPlayTime());
                                    stripAnimatorA.setDuration(stripDurationA);
                                    long fracDurAfter = (long) ((float) stripDurationA * (float) (((100f / (float) (durBefore) * (float) (fracDur)) / 100)));
                                    stripAnimatorA.setCurrentPlayTime(fracDurAfter);
                                }


                                if (stripAnimatorB != null) {
                                    long durBefore = stripAnimatorB.getDuration();
                                    long fracDur = (stripAnimatorB.getCurrentPlayTime());
                                    stripAnimatorB.setDuration(stripDurationB);
                                    long fracDurAfter = (long) ((float) stripDurationB * (float) (((100f / (float) (durBefore) * (float) (fracDur)) / 100)));
                                    stripAnimatorB.setCurrentPlayTime(fracDurAfter);
                                }

                                if (stripAnimatorC != null) {
                                    long durBefore = stripAnimatorC.getDuration();
                                    long fracDur = (stripAnimatorC.getCurrentPlayTime());
                                    stripAnimatorC.setDuration(stripDurationC);
                                    long fracDurAfter = (long) ((float) stripDurationC * (float) (((100f / (float) (durBefore) * (float) (fracDur)) / 100)));
                                    stripAnimatorC.setCurrentPlayTime(fracDurAfter);
                                }
                            }
                            // Restarts the tick loop. The counter starts at 1000 because
                            // elapsedTime was reset to 0.
                            scheduleTick(1000L);
                        }
                    }
                }, delay*2L);
            } else {
                // The ordinary case: the tick runs after the delay.
                handler.postDelayed(tickTask, delay);
            }


    }

    /**
     * Loops two copies of strip A. stripOne moves from width to 0 while stripTwo moves from 0 to
     * -width, so the pair always covers the strip with no gap. It needs a laid-out stripOne,
     * because a width of 0 would leave the strip still. Each call replaces stripAnimatorA with a
     * new animator that starts at position 0.
     */
    private void startStripA() {
        final float width = stripOne.getWidth();
        stripAnimatorA = ValueAnimator.ofFloat(0f , width);
        stripAnimatorA.setRepeatCount(Animation.INFINITE);
        stripAnimatorA.setInterpolator(new LinearInterpolator());
        stripAnimatorA.setDuration(stripDurationA);
        stripAnimatorA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offsetA = width - (float) animation.getAnimatedValue();
                stripOne.setTranslationX(offsetA);
                stripTwo.setTranslationX(offsetA - width);
            }
        });
        stripAnimatorA.start();
    }

    /**
     * Same seamless loop for strips three and four at stripDurationB. The scroll distance is taken
     * from stripOne's width.
     */
    private void startStripB() {
        final float width = stripOne.getWidth();
        stripAnimatorB = ValueAnimator.ofFloat(0f , width);
        stripAnimatorB.setRepeatCount(Animation.INFINITE);
        stripAnimatorB.setInterpolator(new LinearInterpolator());
        stripAnimatorB.setDuration(stripDurationB);
        stripAnimatorB.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offsetB = width - (float) animation.getAnimatedValue();
                stripThree.setTranslationX(offsetB);
                stripFour.setTranslationX(offsetB - width);
            }
        });
        stripAnimatorB.start();
    }

    /**
     * Scrolls the two top bands one width per stripDurationC. The animator runs from 0 to 1 and is
     * scaled by stripOne's width.
     */
    private void startStripC() {
        final float width = stripOne.getWidth();
        stripAnimatorC = ValueAnimator.ofFloat(0f , 1f);
        stripAnimatorC.setRepeatCount(Animation.INFINITE);
        stripAnimatorC.setInterpolator(new LinearInterpolator());
        stripAnimatorC.setDuration(stripDurationC);
        stripAnimatorC.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                offsetC = width - fraction * width;

                bandOne.setTranslationX(offsetC);
                bandTwo.setTranslationX(offsetC - width);
            }
        });
        stripAnimatorC.start();
    }

    /**
     * Attaches the table's database, then reads up to 100 random translations shorter than 8
     * characters for the language ID fixed in the query. It returns null, not an empty list, when
     * the cursor is null or empty; the tick relies on that null to skip words.
     */
    private ArrayList<String> loadWords() {
        ArrayList<String> result = new ArrayList<>();
        String table = "Words_16";
        DatabaseHelper dataHelper = DatabaseHelper.getInstance(this);
        dataHelper.attachDatabase(this, table);

        final String sql = "Select LanguageTranslation from " + table +
                ".WordTranslations where LanguageID = 16 and LENGTH(LanguageTranslation) < 8 Order by Random() Limit 100 ";
        Cursor query = dataHelper.rawQuery(sql);

        // The cursor is closed on both the success path and the empty path.
        if (query != null && query.getCount() > 0) {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                String word = query.getString(0);
                result.add(word);
                query.moveToNext();
            }
            query.close();
            return result;
        }
        if (query != null) {
            query.close();
        }
        return null;
    }

    /**
     * Pauses the strips and the sprite, and sets STOPPED so the tick loop ends on its next run.
     * Unlike onPause it leaves handler callbacks in place and does not use PAUSED, so onResume
     * will not restart the game.
     */
    final void pauseAnimations() {
        if (stripAnimatorA != null) {
            stripAnimatorA.pause();
        }

        if (stripAnimatorB != null) {
            stripAnimatorB.pause();
        }
        if (stripAnimatorC != null) {
            stripAnimatorC.pause();
        }

        if (cycleAnimator != null) {
            cycleAnimator.pause();
        }
        state = STATE_STOPPED;
    }

    // Checks the outline of an obstacle against the player's hit mask; on contact vibrates and shows a hit cloud
    boolean hitsPlayer(View view) {
        // Builds the outline in walking order. Left edges come first, rows from the bottom up
        // every stepY; then top edges, columns left to right every stepX; then right edges, rows
        // top down. For a 100x100 view that means rows 99, 59, 19, then columns 0, 30, 60, 90,
        // then rows 0, 40, 80.
        ArrayList<int[]> outline = new ArrayList<>();
        // The view must be an ImageView whose drawable is a BitmapDrawable, and the bitmap must
        // cover the measured size for getPixel.
        Bitmap bmp = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();

        for (int y = h - 1; y > 0; y -= stepY) {
            if (y < h) {
                for (int x = 0; x < w; x++) {
                    if (x < w && Color.alpha(bmp.getPixel(x, y)) > 0) {
                        outline.add(new int[]{x, y});
                        break;
                    }
                }
            }
        }

        for (int x = 0; x < w; x += stepX) {
            if (x < w) {
                for (int y = 0; y < h; y++) {
                    if (y < h && Color.alpha(bmp.getPixel(x, y)) > 0) {
                        outline.add(new int[]{x, y});
                        break;
                    }
                }
            }
        }

        for (int y = 0; y < h; y += stepY) {
            if (y < h) {
                for (int x = w - 1; x > 0; x--) {
                    if (x < w && Color.alpha(bmp.getPixel(x, y)) > 0) {
                        outline.add(new int[]{x, y});
                        break;
                    }
                }
            }
        }

        // Outline points are moved into the view's parent coordinates, the same kind of values
        // that getX/getY gave for the player.
        int left = (int) view.getX();
        int top = (int) view.getY();
        PolygonShape.Builder builder = new PolygonShape.Builder();
        for (int[] point : outline) {
            int pointX = point[0] + left;
            int pointY = point[1] + top;
            PolygonPoint vertex = new PolygonPoint(pointX, pointY);
            // Builder bookkeeping: a closed builder starts a new point list, and the first point
            // sets all four bounds.
            if (builder.closed) {
                builder.points = new ArrayList<>();
                builder.closed = false;
            }
            if (builder.firstPoint) {
                builder.bounds = new PolygonShape.Bounds();
                builder.bounds.xMax = vertex.x;
                builder.bounds.xMin = vertex.x;
                builder.bounds.yMax = vertex.y;
                builder.bounds.yMin = vertex.y;
                builder.firstPoint = false;
            } else {
                // A new value can exceed the maximum or fall below the minimum, never both, so
                // else-if is enough to widen the bounds.
                if (vertex.x > builder.bounds.xMax) {
                    builder.bounds.xMax = vertex.x;
                } else if (vertex.x < builder.bounds.xMin) {
                    builder.bounds.xMin = vertex.x;
                }
                if (vertex.y > builder.bounds.yMax) {
                    builder.bounds.yMax = vertex.y;
                } else if (vertex.y < builder.bounds.yMin) {
                    builder.bounds.yMin = vertex.y;
                }
            }
            builder.points.add(vertex);
            // Each new point is joined to the previous one by an edge, so the edges follow the
            // walk order above.
            if (builder.points.size() > 1) {
                PolygonEdge edge = new PolygonEdge(builder.points.get(builder.points.size() - 2), vertex);
                builder.edges.add(edge);
            }
        }
        // An outline with fewer than three points, such as from an almost fully transparent
        // bitmap, throws here.
        if (builder.points.size() < 3) {
            throw new RuntimeException("Polygon must have at least 3 points");
        }
        // Adds the closing edge from the last point back to the first to complete the polygon.
        if (!builder.closed) {
            builder.edges.add(new PolygonEdge(builder.points.get(builder.points.size() - 1), builder.points.get(0)));
        }
        PolygonShape shape = new PolygonShape(builder.edges, builder.bounds);

        // Tests each player mask point. The first one inside the polygon triggers feedback and
        // returns true, so a call shows at most one cloud.
        for (int[] point : hitPoints) {
            int pointX = (int) playerX + point[0];
            int pointY = (int) playerY + point[1];
            if (shape.contains(new PolygonPoint(pointX, pointY))) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // API 26 and newer use a one-shot VibrationEffect. Older versions use the
                    // plain 200 ms vibrate call.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(200L);
                    }
                }
                final ImageView cloud = new ImageView(this);
                cloud.setImageDrawable(DrawableHelper.getDrawable(this, R.drawable.cloud));
                // Centers the cloud on the contact point. For example, hitSize 200 at (500, 300)
                // gives margins of 400 and 200.
                RelativeLayout.LayoutParams cloudParams = new RelativeLayout.LayoutParams(hitSize, hitSize);
                cloudParams.setMargins(pointX - hitSize / 2, pointY - hitSize / 2, 0, 0);
                overlay.addView(cloud, cloudParams);
                // The cloud grows from 0 to full size around its center in 600 ms, then shrinks
                // back in reverse, and is removed after about 1200 ms.
                ScaleAnimation pop = new ScaleAnimation(0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                pop.setInterpolator(new SmoothInterpolator());
                pop.setDuration(600L);
                pop.setRepeatMode(Animation.REVERSE);
                pop.setRepeatCount(1);
                cloud.startAnimation(pop);
                pop.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        overlay.removeView(cloud);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                return true;
            }
        }
        return false;
    }

    // Flies a caught word from the field to the spinner while fading it out
    void collectWord(View view) {
        // Takes the word's screen position, rebuilds its text as a new view in the content root,
        // and removes the original from the field.
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationOnScreen(from);
        final TextViewCustom flyingWord = new TextViewCustom(this);
        final ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content != null) {
            content.addView(flyingWord);
            flyingWord.setTextColor(getResources().getColor(R.color.rest_game_word));
            flyingWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.rest_game_word_size));
            // The view must be the inflated bonus word layout, because the text is read from its
            // bonus_text child.
            flyingWord.setText(((TextViewCustom) view.findViewById(R.id.bonus_text)).getText().toString());
            gameField.removeView(view);
            int startX = from[0];
            // Screen Y minus the status bar height turns screen positions into content-view
            // coordinates for setX/setY.
            int startY = from[1] - statusBarHeight;
            spinner.getLocationOnScreen(to);
            int endX = to[0];
            int endY = to[1] - statusBarHeight;
            flyingWord.setX(startX);
            flyingWord.setY(startY);
            // The move and the fade both last 1200 ms. Removal is tied to the end of the fade.
            flyingWord.animate().x(endX).y(endY).setDuration(1200L).start();
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(1200L);
            fade.setInterpolator(new SmoothInterpolator());
            flyingWord.startAnimation(fade);
            fade.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content.removeView(flyingWord);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    // Flies a caught token of the given type to its target icon; type four adds a life
    void collectToken(View view, final int type) {
        // Resolves the target and icon for the type. The token view is hidden, and a new icon
        // flies from it to the target while resizing from the token's height to targetTwo's width.
        int[] from = new int[2];
        int[] to = new int[2];
        int startSize = type2Height;
        view.getLocationOnScreen(from);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int iconId;
        switch (type) {
            case TYPE_ONE:
                targetOne.getLocationOnScreen(to);
                iconId = R.drawable.efect_gray;
                break;
            case TYPE_TWO:
                targetTwo.getLocationOnScreen(to);
                iconId = R.drawable.pac_real;
                break;
            case TYPE_THREE:
                targetThree.getLocationOnScreen(to);
                iconId = R.drawable.rain;
                break;
            case TYPE_FOUR:
                startSize = type1Height;
                // Lives change at once, but the label is only refreshed in the resize end listener
                // below.
                lives++;
                targetFour.getLocationOnScreen(to);
                iconId = R.drawable.digger;
                break;
            // Any other type keeps iconId 0 and leaves the destination at (0, 0).
            default:
                iconId = 0;
                break;
        }
        int startX = from[0];
        int startY = from[1] - statusBarHeight;
        int endX = to[0];
        int endY = to[1] - statusBarHeight;
        // The token is only hidden. It stays in the field until its own slide ends and removes it.
        view.setVisibility(View.INVISIBLE);
        if (inflater != null) {
            final ImageView icon = new ImageView(this);
            icon.setBackground(DrawableHelper.getDrawable(this, iconId));
            final ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content != null) {
                content.addView(icon);
                icon.setX(startX);
                icon.setY(startY);
                icon.animate().x(endX).y(endY).setDuration(1500L).start();
                // Every type ends at targetTwo's measured width, whichever target it flies to.
                ValueAnimator resize = ValueAnimator.ofInt(startSize, targetTwo.getMeasuredWidth());
                resize.setInterpolator(new SmoothInterpolator());
                resize.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int size = (int) animation.getAnimatedValue();
                        // The icon is resized by changing its layout params on every frame, so the
                        // size change goes through layout.
                        ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                        iconParams.width = size;
                        iconParams.height = size;
                        icon.setLayoutParams(iconParams);
                    }
                });
                resize.setDuration(1500L);
                resize.start();
                resize.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        content.removeView(icon);
                        if (type == TYPE_FOUR) {
                            ((TextViewCustom) findViewById(R.id.tv_lives)).setText(String.valueOf(lives));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
        }
    }


    /**
     * Removes only the latest tick Runnable. A posted speed-up is left, but it checks state, which
     * is STOPPED from now on, so it does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            if (tickTask != null) {
                handler.removeCallbacks(tickTask);
            }
            handler = null;
        }
        tickTask = null;
        state = STATE_STOPPED;
    }

    /**
     * Acts only while running. It pauses all four animators and clears every pending tick and
     * speed-up from the handler.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (state == STATE_RUNNING) {

            if (stripAnimatorA != null) {
                stripAnimatorA.pause();
            }
            if (stripAnimatorB != null) {
                stripAnimatorB.pause();
            }
            if (stripAnimatorC != null) {
                stripAnimatorC.pause();
            }

            if (cycleAnimator != null) {
                cycleAnimator.pause();
            }
            if (handler != null) handler.removeCallbacksAndMessages(null);
            state = STATE_PAUSED;
        }
    }

    /**
     * Restarts only a game paused by onPause, and only once all three strips exist. New strip
     * animators start at position 0 but keep the sped-up durations. elapsedTime keeps its count,
     * so the speed-up timing continues where it left off. The tick is posted, not run inline, so
     * setting RUNNING afterwards still takes effect before it runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(state == STATE_PAUSED) {
            if ((stripAnimatorA != null) && (stripAnimatorB != null) && (stripAnimatorC != null))
            {
                startStripA();
                startStripB();
                startStripC();
                scheduleTick(0);
                if (cycleAnimator != null) cycleAnimator.resume();
                state = STATE_RUNNING;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Applies the language stored in AppPreferences before the superclass handles the
        // configuration change.
        LocaleHelper.applyLocale(this, AppPreferences.getLanguage(this));
        super.onConfigurationChanged(newConfig);
    }


}
