/*
 * Runs an endless side-scrolling mini-game in which the player's figure jumps over obstacles and
 * collects word and hint items that slide in from the right. After the first layout pass, onCreate
 * measures the views, samples the figure's outline and calls startGame. startGame starts looping
 * animators for two background strips and a solar strip, a frame-cycling animator for the figure,
 * and a Handler spawn loop in scheduleSpawn. Each spawned item gets its own animator in
 * animateFallingGift, whose update callback runs the collision checks, the pixel hit test, heart
 * loss and rewards. The shared gameState gates the callbacks: 2 running, 1 paused, 3 stopped.
 * Repeated speed-ups shorten the durations until the solar duration reaches zero or below and the
 * game stops.
 */
package com.norvotix.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import android.widget.TextView;

import com.norvotix.languages.R;
import unnamed.AbstractDatabaseHelper;
import unnamed.AppUtils;
import unnamed.WordsDatabaseHelper;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

import compat.ResourceHelper;


import geometry.Point;
import geometry.PointSet;

import interpolator.EaseInterpolator;

public class RestGame extends AppCompatActivity {

    public RelativeLayout backButtonLayout, explodeContainer;
    public FrameLayout earthContainer;
    public ImageView sunImage, solarImageOne, solarImageTwo, bgOneImageOne, bgOneImageTwo, bgTwoImageOne, bgTwoImageTwo, beeImage, easyHintImage, smartHintImage, crownHintImage, heartImage;
    public FrameLayout backgroundContainerOne, backgroundContainerTwo, objectsContainer;
    public LinearLayout jumpScreen;

    public ArrayList<Integer> giftTypeIds;
    public ArrayList<String> wordList;
    public ArrayList<int[]> targetOffsets;

    /**
     * These values are stored as view tags on spawned items and are also used as spawn types.
     * giftEmpty is only a spawn type and places nothing, and a tag of -1, set in
     * animateFallingGift, marks an item that has already been handled.
     */
    public final int giftBlank = 0, giftCrown = 1, giftEasy = 2, giftSmart = 3, giftHeart = 4, giftWord = 5, giftEmpty = 6;
    /**
     * heartCount starts at 3 and counts the extra hits allowed: each obstacle hit decrements it,
     * and a hit at 0 ends the game, so the fourth hit stops play. objectsWidth is the objects
     * container's width plus the figure's width, set once in the layout callback.
     */
    public int objectsWidth = 0, crownHintCount = 0, easyHintCount = 0, smartHintCount = 0, heartCount = 3, statusBarHeight = 0;
    /**
     * These equal giftCrown, giftEasy and giftSmart, so animateHintIcon can switch on a gift tag
     * directly with either set of names.
     */
    public final int hintTypeCrown = 1, hintTypeEasy = 2, hintTypeSmart = 3;
    /**
     * 3 means stopped (the initial value, and after stopGame or clearSpawnTask), 2 means running
     * (startGame, resumeAnimations), and 1 means paused (pauseAnimations); the update listeners
     * and spawn runnables do nothing unless it is 2.
     */
    public int gameState = 3;

    /**
     * beeDuration is the length of one frame cycle of the figure animation; speedUpAnimations cuts
     * it by a tenth of beeBaseDelay, 25 ms, on each call.
     */
    public long beeBaseDelay = 250, beeDuration = 250;
    /**
     * Once this much delay has been summed in scheduleSpawn, a speed-up is posted instead of a
     * spawn; with 500 ms between spawns this happens about every twenty spawns.
     */
    public final long spawnThreshold = 1000 * 10;
    public final long backgroundOneMaxDuration = 1000 * 40;
    public final long backgroundTwoMaxDuration = 1000 * 20;
    public final long sunMinDuration = 1000 * 3;
    /**
     * These are the current durations of the looping animators. speedUpAnimations lowers them, and
     * the start methods read them whenever an animator is rebuilt, so a resume keeps the speed
     * already reached.
     */
    public long backgroundOneDuration = backgroundOneMaxDuration;
    public long backgroundTwoDuration = backgroundTwoMaxDuration;
    /**
     * startGame replaces sunDuration with 1.46 ms per pixel of objectsWidth, so sunMinDuration is
     * only its value before the game starts.
     */
    public long sunDuration = sunMinDuration;
    public final long giftFadeDuration = 400;
    /**
     * giftStartSize and tickSize are replaced by drawable intrinsic heights in the layout
     * callback; giftEndSize is the starting size of the heart's flying icon in animateHintIcon.
     */
    public int giftStartSize = 80, giftEndSize = 120, tickSize = 400;
    /**
     * Position and size of the figure in its parent, read at layout time; beeY is refreshed on
     * every frame of a jump, and the collision tests add targetOffsets to beeX and beeY.
     */
    public float beeX = 0, beeY = 0, beeOriginX = 0;
    public int beeWidth = 0, beeHeight = 0;

    public ValueAnimator backgroundOneAnimator, backgroundTwoAnimator, sunAnimator, beeAnimator;
    public Handler handler;
    public Runnable spawnRunnable;
    /**
     * Delay summed by scheduleSpawn since the last speed-up.
     */
    public long spawnElapsed = 0;
    /**
     * bonusPending counts queued bonus spawns, one for every eight words. A positive freezeCount
     * forces one crown spawn. lastSpawnType keeps the previous type so two obstacles never fill
     * adjacent spawn slots. wordStreak counts the words collected since the last bonus.
     */
    public int bonusPending = 0, freezeCount = 0, lastSpawnType = giftBlank, wordStreak = 0;
    /**
     * Set after a word spawns so that the next roll yields an obstacle.
     */
    public boolean skipNextRoll = false;
    public float backgroundOneTranslation = 0, backgroundTwoTranslation = 0, sunTranslation = 0;
    /**
     * 0 at rest, 1 rising, 2 coming back down; startHeartBounce only starts a jump from 0.
     */
    public int heartAnimState = 0;
    /**
     * False during a jump, so the frame animator stops overwriting the jump picture.
     */
    public boolean beeAnimating = true;
    /**
     * Pixel strides for outline sampling: stepX and stepY in collectBodySamples, edgeStep in
     * collectEdgeSamples. Larger steps give fewer points and coarser hit tests.
     */
    public int  stepX = 30, stepY = 40, edgeStep = 35;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppUtils.applyLocale(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_game);

        backButtonLayout = findViewById(R.id.back_btn);
        sunImage = findViewById(R.id.soare_img);
        jumpScreen = findViewById(R.id.jumpScreen);
        explodeContainer = findViewById(R.id.explodeContainer);

        earthContainer = findViewById(R.id.earthContainer);
        solarImageOne = findViewById(R.id.solImage1);
        solarImageTwo = findViewById(R.id.solImage2);

        backgroundContainerOne = findViewById(R.id.backgroundContainer1);
        bgOneImageOne = findViewById(R.id.bg_1_image1);
        bgOneImageTwo = findViewById(R.id.bg_1_image2);

        backgroundContainerTwo = findViewById(R.id.backgroundContainer2);
        bgTwoImageOne = findViewById(R.id.bg_2_image1);
        bgTwoImageTwo = findViewById(R.id.bg_2_image2);

        objectsContainer = findViewById(R.id.objectsContainer);
        beeImage = findViewById(R.id.bee_img);
        crownHintImage = findViewById(R.id.crown_hint_image);
        easyHintImage = findViewById(R.id.easy_hint_image);
        smartHintImage = findViewById(R.id.smart_hint_image);
        heartImage = findViewById(R.id.heart_image);

        // The obstacles' pictures, which the spawns shuffle and createBee takes the first of.
        giftTypeIds = new ArrayList<Integer>();
        giftTypeIds.add(R.drawable.icon_cat_01);
        giftTypeIds.add(R.drawable.icon_cat_02);
        giftTypeIds.add(R.drawable.icon_cat_03);
        giftTypeIds.add(R.drawable.icon_cat_04);
        giftTypeIds.add(R.drawable.icon_cat_05);
        giftTypeIds.add(R.drawable.icon_cat_06);
        giftTypeIds.add(R.drawable.icon_cat_07);
        giftTypeIds.add(R.drawable.icon_cat_08);
        giftTypeIds.add(R.drawable.icon_cat_09);
        giftTypeIds.add(R.drawable.icon_cat_10);

        // May be null when the query returns no rows; rollSpawnType then only yields obstacles.
        wordList = loadWordList();

        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Endless 4-second spin about the sun image's centre; nothing in stopGame or
        // pauseAnimations halts it.
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(4000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        sunImage.startAnimation(rotate);

        // Sizes and positions are zero until the first layout, so all measuring and the game start
        // wait for this callback; removing the listener first makes it run only once.
        objectsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                objectsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Offsets of the figure's outline relative to its own top-left corner, sampled
                // once; hitTestBee adds them to the current beeX and beeY.
                targetOffsets = collectEdgeSamples(beeImage);

                beeX = beeImage.getX();
                beeY = beeImage.getY();
                beeOriginX = beeY;

                beeWidth = beeImage.getMeasuredWidth();
                beeHeight = beeImage.getMeasuredHeight();
                // Used to shift screen coordinates up before they position the flying reward
                // effects in the content root.
                statusBarHeight = getStatusBarHeight((ViewGroup) findViewById(android.R.id.content));
                Drawable gift = getResources().getDrawable(R.drawable.easy_30);
                // This intrinsic height becomes the starting size of the non-heart flying icons.
                giftStartSize = gift.getIntrinsicHeight();

                Drawable tickImage = getResources().getDrawable(R.drawable.y_checkbox_small);
                tickSize = tickImage.getIntrinsicHeight();

                TextView heartCountTxt = findViewById(R.id.heart_count);
                heartCountTxt.setText(String.valueOf(heartCount));

                // This is the distance each item travels: from the container's right edge to one
                // figure width beyond its left edge.
                objectsWidth = objectsContainer.getMeasuredWidth() + beeWidth;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sunImage.getLayoutParams();
                // The integer division comes first: with objectsWidth 1250, 1250/100 is 12 and the
                // left margin is 360 px rather than 375.
                lp.setMargins(objectsWidth / 100 * 30, 0, 0, 0);
                sunImage.setLayoutParams(lp);

                // Called inside the layout callback so that startGame's durations and the spawned
                // items can use the measured widths.
                startGame();
            }
        });

        jumpScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press starts a jump; returning false leaves the event to other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startHeartBounce();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending spawn and marks the game stopped, so queued runnables and item
        // animators stop acting.
        clearSpawnTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeAnimations();
    }

    /**
     * Slides two copies of the first background left by one image width per cycle. Image one moves
     * from an offset of width to 0 while image two moves from 0 to minus width, and each repeat
     * snaps both back, so the copies form a seamless loop. The width is read once, so the image
     * must already be laid out.
     */
    public final void startBackgroundOneAnimation() {
        final float width = bgOneImageOne.getWidth();
        backgroundOneAnimator = ValueAnimator.ofFloat(0f, width);
        backgroundOneAnimator.setRepeatCount(ValueAnimator.INFINITE);
        backgroundOneAnimator.setInterpolator(new LinearInterpolator());
        backgroundOneAnimator.setDuration(backgroundOneDuration);
        backgroundOneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float moved = (float) animation.getAnimatedValue();
                backgroundOneTranslation = width - moved;
                bgOneImageOne.setTranslationX(backgroundOneTranslation);
                bgOneImageTwo.setTranslationX(backgroundOneTranslation - width);
            }
        });
        backgroundOneAnimator.start();
    }

    /**
     * Same two-copy loop for the second background layer at backgroundTwoDuration; the distance
     * per cycle is the first layer's image width.
     */
    public final void startBackgroundTwoAnimation() {
        final float width = bgOneImageOne.getWidth();
        backgroundTwoAnimator = ValueAnimator.ofFloat(0f, width);
        backgroundTwoAnimator.setRepeatCount(ValueAnimator.INFINITE);
        backgroundTwoAnimator.setInterpolator(new LinearInterpolator());
        backgroundTwoAnimator.setDuration(backgroundTwoDuration);
        backgroundTwoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float moved = (float) animation.getAnimatedValue();
                backgroundTwoTranslation = width - moved;
                bgTwoImageOne.setTranslationX(backgroundTwoTranslation);
                bgTwoImageTwo.setTranslationX(backgroundTwoTranslation - width);
            }
        });
        backgroundTwoAnimator.start();
    }

    /**
     * Same loop for the solar strip, driven by a 0..1 fraction times the first background's width.
     * Its cycle length, sunDuration, together with the solar image's width, also sets the speed of
     * the spawned items in animateFallingGift.
     */
    public final void startSunAnimation() {
        final float width = bgOneImageOne.getWidth();
        sunAnimator = ValueAnimator.ofFloat(0f, 1f);
        sunAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sunAnimator.setInterpolator(new LinearInterpolator());
        sunAnimator.setDuration(sunDuration);
        sunAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                sunTranslation = width - t * width;
                solarImageOne.setTranslationX(sunTranslation);
                solarImageTwo.setTranslationX(sunTranslation - width);
            }
        });
        sunAnimator.start();
    }

    /**
     * Cycles the figure's pictures bee_0 to bee_4, looked up by resource name, once per
     * beeDuration, and skips the updates while a jump shows its own picture.
     */
    public final void startBeeAnimation() {
        beeAnimator = ValueAnimator.ofInt(0, 4);
        beeAnimator.setInterpolator(new LinearInterpolator());
        beeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        beeAnimator.setRepeatMode(ValueAnimator.RESTART);
        beeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (int) animation.getAnimatedValue();
                if (beeAnimating) {
                    beeImage.setImageDrawable(ResourceHelper.getDrawable(RestGame.this,
                            AppUtils.getDrawableId(RestGame.this, "bee_" + frame)));
                }
            }
        });
        beeAnimator.setDuration(beeDuration);
        beeAnimator.start();
        // Only onAnimationRepeat does work, so a shorter beeDuration from speedUpAnimations takes
        // effect at the next cycle.
        beeAnimator.addListener(new Animator.AnimatorListener() {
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
                beeAnimator.setDuration(beeDuration);
            }
        });
    }

    /**
     * Jumps only from rest and only while the game runs. The animator goes from 0 to 1 and
     * reverses once, raising the figure by twice its height and bringing it back over 2 ×
     * giftFadeDuration = 800 ms.
     */
    public final void startHeartBounce() {
        if (heartAnimState == 0 && gameState == 2) {
            heartAnimState = 1;
            beeAnimating = false;
            beeImage.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.search));

            ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(1);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(giftFadeDuration);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (float) animation.getAnimatedValue();
                    float h = beeImage.getMeasuredHeight();
                    // At t = 1, a 120 px tall figure is translated by -240 px; beeY is re-read so
                    // the collision checks use the raised position.
                    beeImage.setTranslationY(-h * 2f * t);
                    beeY = beeImage.getY();
                }
            });
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    heartAnimState = 1;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resets only after the repeat has moved the state to 2, that is after the
                    // descent, and turns the frame animation back on.
                    if (heartAnimState == 2) {
                        heartAnimState = 0;
                        beeAnimating = true;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // The descent uses an ease curve instead of the decelerating one.
                    animation.setInterpolator(new EaseInterpolator());
                    heartAnimState = 2;
                }
            });
        }
    }

    /**
     * Right after a word spawn, the roll is forced to an obstacle. Otherwise it is an even chance
     * between obstacle and word, and always an obstacle when no words were loaded.
     */
    public final int rollSpawnType() {
        if (skipNextRoll) {
            skipNextRoll = false;
            return giftBlank;
        }
        Random random = new Random();
        return (random.nextInt(2) == 1 || wordList == null) ? giftBlank : giftWord;
    }

    /**
     * Builds an obstacle item: the first picture of the shuffled list, tagged giftBlank and pinned
     * to the container's bottom.
     */
    public final ImageView createBee() {
        ImageView img = new ImageView(this);
        img.setImageDrawable(ResourceHelper.getDrawable(this, giftTypeIds.get(0)));
        img.setTag(giftBlank);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        objectsContainer.addView(img, lp);
        return img;
    }

    /**
     * Inflates a reward item and tags it with its type; the crown type keeps whatever image the
     * layout supplies. Returns null when there is no inflater, which the spawn code checks.
     */
    public final RelativeLayout inflateGift(int type) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(RestGame.this.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.rest_game_gift_layout, objectsContainer, false);
            ImageView giftImage = rl.findViewById(R.id.gift_img);
            rl.setTag(giftBlank);

            switch (type) {
                case giftCrown:
                    rl.setTag(giftCrown);
                    break;
                case giftEasy:
                    rl.setTag(giftEasy);
                    giftImage.setBackground(ResourceHelper.getDrawable(this, R.drawable.easy_30));
                    break;
                case giftSmart:
                    rl.setTag(giftSmart);
                    giftImage.setBackground(ResourceHelper.getDrawable(this, R.drawable.smart_30));
                    break;
                case giftHeart:
                    rl.setTag(giftHeart);
                    giftImage.setBackground(ResourceHelper.getDrawable(this, R.drawable.search));
                    break;
            }

            FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            frameLP.gravity = Gravity.BOTTOM;
            objectsContainer.addView(rl, frameLP);
            return rl;
        }
        return null;
    }

    /**
     * Needs a non-empty wordList. Shuffling and then taking the first element picks a random word,
     * and it also changes the list's order each time.
     */
    public final RelativeLayout createWordGift() {
        Collections.shuffle(wordList);
        String word = wordList.get(0);
        LayoutInflater inflater = (LayoutInflater) getSystemService(RestGame.this.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.rest_game_gift_word_layout, objectsContainer, false);
            TextView giftText = rl.findViewById(R.id.gift_txt);
            rl.setTag(giftWord);
            giftText.setText(word);
            FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            frameLP.gravity = Gravity.BOTTOM;
            objectsContainer.addView(rl, frameLP);
            return rl;
        }
        return null;
    }

    /**
     * Each call builds a new spawn runnable. It either posts that runnable after delay or, once
     * spawnElapsed reaches spawnThreshold, resets the sum and posts a speed-up that restarts the
     * loop with a 1000 ms delay. Every spawn reschedules itself 500 ms later, forming a chain.
     */
    public final void scheduleSpawn(final long delay) {
        if (handler == null) handler = new Handler();
        spawnRunnable = new Runnable() {
            @Override
            public void run() {
                if (gameState == 2) {
                    Collections.shuffle(giftTypeIds);
                    // Eight collected words earn one bonus spawn; this check runs before the type
                    // is chosen, so the bonus can come in this same spawn.
                    if (wordStreak >= 8) {
                        bonusPending++;
                        wordStreak = 0;
                    }
                    int type;
                    if (freezeCount > 0) {
                        type = giftCrown;
                        freezeCount = 0;
                    } else if (bonusPending > 0) {
                        Random random = new Random();
                        // nextInt(3) gives 0..2, so the bonus is giftEasy, giftSmart or giftHeart
                        // with equal chance.
                        type = random.nextInt(3) + 2;
                        bonusPending--;
                    } else {
                        type = rollSpawnType();
                    }
                    // An obstacle right after an obstacle becomes an empty slot; giftEmpty is then
                    // stored in lastSpawnType, so the slot after it may hold an obstacle again.
                    if (lastSpawnType == giftBlank && type == giftBlank) type = giftEmpty;
                    // Cleared on every spawn, so if the spawn after a word takes the crown or
                    // bonus branch, the forced obstacle is dropped.
                    skipNextRoll = false;
                    if (type == giftBlank) {
                        ImageView bee = createBee();
                        if (bee != null) animateFallingGift(bee);
                    } else if (type == giftWord) {
                        RelativeLayout wordRl = createWordGift();
                        if (wordRl != null) {
                            skipNextRoll = true;
                            animateFallingGift(wordRl);
                        }
                    } else if (type != giftEmpty) {
                        RelativeLayout rl = inflateGift(type);
                        if (rl != null) animateFallingGift(rl);
                    }
                    lastSpawnType = type;
                    // Checked again because this spawn may itself have stopped the game through
                    // animateFallingGift's zero-duration check.
                    if (gameState == 2) scheduleSpawn(500);
                }
            }
        };

        // Every spawnThreshold ms of accumulated delay, speed the game up instead of spawning
        spawnElapsed += delay;
        // Example: twenty calls at 500 ms sum to 10000, so that call posts the speed-up after 1000
        // ms, and the speed-up's own scheduleSpawn(1000) starts the next sum at 1000.
        if (spawnElapsed >= spawnThreshold) {
            spawnElapsed = 0;
            // removeCallbacks in clearSpawnTask does not reach it; the gameState check inside is
            // what stops it after the game ends. A pause removes it with the spawn.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gameState == 2) {
                        speedUpAnimations();
                        scheduleSpawn(1000);
                    }
                }
            }, (delay * 2));
        } else {
            handler.postDelayed(spawnRunnable, delay);
        }
    }

    /**
     * Setting gameState to 3 makes item animators stop acting; the next scheduleSpawn creates a
     * fresh handler.
     */
    public final void clearSpawnTask() {
        if (handler != null && spawnRunnable != null) handler.removeCallbacks(spawnRunnable);
        handler = null;
        spawnRunnable = null;
        gameState = 3;
    }

    /**
     * Each call shortens the first background cycle by 4 s, the second by 2 s, the solar cycle by
     * a tenth of its starting length and the figure's frame cycle by 25 ms. With objectsWidth
     * 1000, the solar cycle starts at 1460 ms and drops by 146 ms per call, reaching 0 after ten
     * calls. The next spawn then gets a zero duration and stopGame runs.
     */
    public final void speedUpAnimations() {
        long speedX = (long) (objectsWidth * 1.46f);
        backgroundOneDuration = backgroundOneAnimator.getDuration() - 1000 * 4;
        backgroundTwoDuration = backgroundTwoAnimator.getDuration() - 1000 * 2;
        sunDuration = sunAnimator.getDuration() - (long) ((speedX / 100f) * 10f);
        beeDuration = beeAnimator.getDuration() - (long) ((beeBaseDelay / 100f) * 10f);

        // Floors: once a cut reaches zero, the first background stays at 4 s and the second at 2
        // s; the frame cycle becomes 20 ms once it drops below zero.
        if (backgroundOneDuration <= 0)
            backgroundOneDuration = 1000 * 4;
        if (backgroundTwoDuration <= 0)
            backgroundTwoDuration = 1000 * 2;
        if (beeDuration < 0) beeDuration = 20;
        // A negative solar duration ends the game instead of being applied.
        if (sunDuration < 0) stopGame();
        else {
            // Keep each animator at the same relative progress after changing its duration
            if (backgroundOneAnimator != null) {
                long one = backgroundOneAnimator.getDuration();
                long current = backgroundOneAnimator.getCurrentPlayTime();
                backgroundOneAnimator.setDuration(backgroundOneDuration);
                // 100f / one * current / 100f is just current / one. A strip 10 s into a 40 s
                // cycle (0.25) is placed at 9 s of the new 36 s cycle, so it does not jump.
                backgroundOneAnimator.setCurrentPlayTime((long) (backgroundOneDuration * (100f / one * current / 100f)));
            }
            if (backgroundTwoAnimator != null) {
                long one = backgroundTwoAnimator.getDuration();
                long current = backgroundTwoAnimator.getCurrentPlayTime();
                backgroundTwoAnimator.setDuration(backgroundTwoDuration);
                backgroundTwoAnimator.setCurrentPlayTime((long) (backgroundTwoDuration * (100f / one * current / 100f)));
            }
            if (sunAnimator != null) {
                long one = sunAnimator.getDuration();
                long current = sunAnimator.getCurrentPlayTime();
                sunAnimator.setDuration(sunDuration);
                sunAnimator.setCurrentPlayTime((long) (sunDuration * (100f / one * current / 100f)));
            }
        }
    }

    /**
     * Moves an item from the container's right edge to one figure width past its left edge. The
     * duration is sunDuration per solar image width times the distance: 1460 ms over a 1000 px
     * strip, with 1200 + 100 px to travel, gives 1898 ms. A duration of zero or less stops the
     * game and starts no animator.
     */
    public final void animateFallingGift(final View view) {
        final float width = objectsWidth;
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setInterpolator(new LinearInterpolator());

        long dur = (long) ((float) sunDuration / solarImageOne.getWidth() * (width + view.getMeasuredWidth()));
        if (dur > 0) {
            anim.setDuration(dur);
        } else {
            stopGame();
            return;
        }

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates are skipped unless the game is running; this animator is not paused with
                // the looping ones, so its clock keeps running while updates are skipped.
                if (gameState == 2) {
                    float t = (float) animation.getAnimatedValue();
                    // The translation starts at the container's width and ends at minus the
                    // figure's width.
                    float move = width - t * width - beeWidth;
                    view.setTranslationX(move);
                    // Coarse pre-check: the figure's right edge has reached the item and its
                    // bottom lies below the item's top; only then does an obstacle get the pixel
                    // test.
                    boolean interaction = (beeX + beeWidth) >= move && (beeY + beeHeight) > view.getY();
                    int giftType = ((int) view.getTag());
                    // Each item is handled once, since it is tagged -1 after a hit or pickup. An
                    // obstacle that passes the coarse check but fails the pixel test is tried
                    // again on later frames.
                    if (giftType != -1 && interaction) {
                        if (giftType == giftBlank) {
                            if (hitTestBee(view)) {
                                view.setTag(-1);
                                // Three hearts allow three hits; a hit with none left shows the
                                // jump picture and stops the game.
                                if (heartCount > 0) {
                                    heartCount--;
                                    TextView txt = findViewById(R.id.heart_count);
                                    txt.setText(String.valueOf(heartCount));
                                } else {
                                    beeImage.setImageDrawable(ResourceHelper.getDrawable(RestGame.this, R.drawable.search));
                                    stopGame();
                                }
                            }
                        } else {
                            if (giftType == giftWord) {
                                animateWordGift(view);
                                wordStreak++;
                            } else {
                                animateHintIcon(view, giftType);
                            }
                            view.setTag(-1);
                        }
                    }
                }
            }
        });
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Views are removed unless the game has stopped; after a stop, gifts stay where
                // they halted.
                if (gameState != 3) objectsContainer.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    // Builds the obstacle's outline and checks whether any sampled bee point lies inside it
    public final boolean hitTestBee(final View source) {
        // Outline points come in the obstacle's own pixel coordinates; adding its x and y, which
        // include the slide translation, places them where the obstacle currently is.
        ArrayList<int[]> targetPoints = collectBodySamples(source);
        int tX = (int) source.getX();
        int tY = (int) source.getY();
        PointSet.Builder b = new PointSet.Builder();
        for (int[] point : targetPoints) {
            int cX = point[0] + tX;
            int cY = point[1] + tY;
            b.add(new Point(cX, cY));
        }
        PointSet set = b.build();
        // Stops at the first matching bee point, shows a tick there and reports a hit. Returns
        // false when no sample matches, including when targetOffsets is empty.
        for (int[] bp : targetOffsets) {
            int checkX = ((int) beeX) + bp[0];
            int checkY = ((int) beeY) + bp[1];
            if (set.contains(new Point(checkX, checkY))) {
                showTickAt(checkX, checkY);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a tick of tickSize centred on (x, y) in explodeContainer via margins, scales it in and
     * back out over 600 ms each way, then removes it. Example: tickSize 40 at (200, 300) puts the
     * top-left margin at (180, 280).
     */
    public final void showTickAt(int x, int y) {
        final ImageView tick = new ImageView(RestGame.this);
        tick.setImageDrawable(ResourceHelper.getDrawable(RestGame.this, R.drawable.y_checkbox_small));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(tickSize, tickSize);
        lp.setMargins(x - (tickSize / 2), y - (tickSize / 2), 0, 0);
        explodeContainer.addView(tick, lp);

        Animation scale = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new EaseInterpolator());
        scale.setDuration(600);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(1);
        tick.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                explodeContainer.removeView(tick);
            }
        });
    }

    /**
     * Replaces a collected word item with a floating copy of its text in the content root. The
     * copy flies to the sun's screen position and fades out over 1200 ms before being removed.
     * Screen y values are shifted up by statusBarHeight before they are used as content-root
     * positions.
     */
    public final void animateWordGift(final View gift) {
        final int[] startLocation = new int[2];
        final int[] giftLocation = new int[2];
        gift.getLocationOnScreen(startLocation);
        final TextViewCustom giftEffect = new TextViewCustom(RestGame.this);
        final ViewGroup win = (ViewGroup) findViewById(android.R.id.content);
        if (win != null) {
            win.addView(giftEffect);
            giftEffect.setTextColor(getResources().getColor(R.color.text_type_1_color));
            giftEffect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_text_size));
            final TextViewCustom giftTxt = gift.findViewById(R.id.gift_txt);
            giftEffect.setText(giftTxt.getText().toString());
            // The item leaves the container at once, so only the floating copy stays visible.
            objectsContainer.removeView(gift);
            final float xStart = startLocation[0];
            final float yStart = startLocation[1] - statusBarHeight;
            sunImage.getLocationOnScreen(giftLocation);
            final float xEnd = giftLocation[0];
            final float yEnd = giftLocation[1] - statusBarHeight;
            giftEffect.setX(xStart);
            giftEffect.setY(yStart);
            giftEffect.animate().x(xEnd).y(yEnd).setDuration(1200).start();
            Animation fade = new AlphaAnimation(1f, 0);
            fade.setDuration(1200);
            fade.setInterpolator(new EaseInterpolator());
            giftEffect.startAnimation(fade);
            fade.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    win.removeView(giftEffect);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
    }

    /**
     * Flies a reward icon from the collected item to its counter icon over 1500 ms, resizing from
     * the start size to the easy-hint icon's measured width, then bumps the matching counter. The
     * item itself is only hidden; animateFallingGift removes it when its slide ends, unless the
     * game has stopped.
     */
    public final void animateHintIcon(final View gift, final int type) {
        final int[] startLocation = new int[2];
        final int[] giftLocation = new int[2];
        // Non-heart icons start at giftStartSize, the easy icon's intrinsic height; the heart
        // starts at giftEndSize.
        int animGiftEndSize = giftStartSize;
        gift.getLocationOnScreen(startLocation);
        LayoutInflater inflater = (LayoutInflater) getSystemService(RestGame.this.LAYOUT_INFLATER_SERVICE);
        int drawableId = 0;

        switch (type) {
            case hintTypeCrown:
                crownHintImage.getLocationOnScreen(giftLocation);
                break;
            case hintTypeEasy:
                easyHintImage.getLocationOnScreen(giftLocation);
                drawableId = R.drawable.easy_30;
                break;
            case hintTypeSmart:
                smartHintImage.getLocationOnScreen(giftLocation);
                drawableId = R.drawable.smart_30;
                break;
            case giftHeart:
                animGiftEndSize = giftEndSize;
                // The heart count rises at pickup, so a hit during the flight can already use it;
                // only the label waits for the flight to end.
                heartCount++;
                heartImage.getLocationOnScreen(giftLocation);
                drawableId = R.drawable.search;
                break;
        }

        final float xStart = startLocation[0];
        final float yStart = startLocation[1] - statusBarHeight;
        final float xEnd = giftLocation[0];
        final float yEnd = giftLocation[1] - statusBarHeight;

        gift.setVisibility(View.INVISIBLE);
        if (inflater != null) {
            final ImageView giftEffect = new ImageView(RestGame.this);
            giftEffect.setBackground(ResourceHelper.getDrawable(RestGame.this, drawableId));
            final ViewGroup win = (ViewGroup) findViewById(android.R.id.content);

            if (win != null) {
                win.addView(giftEffect);
                giftEffect.setX(xStart);
                giftEffect.setY(yStart);
                giftEffect.animate().x(xEnd).y(yEnd).setDuration(1500).start();
                // A heart's icon, for example, goes from 120 px to a 60 px wide easy-hint icon,
                // with the layout params resized on each frame.
                ValueAnimator sizeAnim = ValueAnimator.ofInt(animGiftEndSize, easyHintImage.getMeasuredWidth());
                sizeAnim.setInterpolator(new EaseInterpolator());
                sizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int size = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = giftEffect.getLayoutParams();
                        lp.height = size;
                        lp.width = size;
                        giftEffect.setLayoutParams(lp);
                    }
                });
                sizeAnim.setDuration(1500);
                sizeAnim.start();
                sizeAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        win.removeView(giftEffect);
                        // Hint counters and their labels change only when the flight ends, and
                        // only if the label view exists; the heart label just shows the already
                        // raised heartCount.
                        switch (type) {
                            case hintTypeCrown:
                                TextView crownHintCountTxt = findViewById(R.id.crown_hint_count);
                                if (crownHintCountTxt != null) {
                                    crownHintCount++;
                                    crownHintCountTxt.setText(String.valueOf(crownHintCount));
                                }
                                break;
                            case hintTypeEasy:
                                TextView easyHintCountTxt = findViewById(R.id.easy_hint_count);
                                if (easyHintCountTxt != null) {
                                    easyHintCount++;
                                    easyHintCountTxt.setText(String.valueOf(easyHintCount));
                                }
                                break;
                            case hintTypeSmart:
                                TextView smartHintCountTxt = findViewById(R.id.smart_hint_count);
                                if (smartHintCountTxt != null) {
                                    smartHintCount++;
                                    smartHintCountTxt.setText(String.valueOf(smartHintCount));
                                }
                                break;
                            case giftHeart:
                                TextView heartCountTxt = findViewById(R.id.heart_count);
                                if (heartCountTxt != null) {
                                    heartCountTxt.setText(String.valueOf(heartCount));
                                }
                                break;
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
     * sunDuration must be set before the solar animator and the first spawn read it, and gameState
     * must be 2 before scheduleSpawn, whose runnable does nothing otherwise. With objectsWidth
     * 1200, sunDuration is 1752 ms. scheduleSpawn(0) still posts, so the first item appears after
     * this call returns.
     */
    public final void startGame() {
        sunDuration = (long) (objectsWidth * 1.46f);
        gameState = 2;
        startBackgroundOneAnimation();
        startBackgroundTwoAnimation();
        startSunAnimation();
        scheduleSpawn(0);
        startBeeAnimation();
    }

    /**
     * Pauses the four looping animators but not the item animators; with gameState 3 their updates
     * stop and finished items stay on screen, and pending spawns do nothing.
     */
    public final void stopGame() {
        if (backgroundOneAnimator != null) backgroundOneAnimator.pause();
        if (backgroundTwoAnimator != null) backgroundTwoAnimator.pause();
        if (sunAnimator != null) sunAnimator.pause();
        if (beeAnimator != null) beeAnimator.pause();
        gameState = 3;
    }

    /**
     * Only a running game pauses; removing every callback drops both the pending spawn and any
     * pending speed-up.
     */
    public final void pauseAnimations() {
        if (gameState == 2) {
            if (backgroundOneAnimator != null) backgroundOneAnimator.pause();
            if (backgroundTwoAnimator != null) backgroundTwoAnimator.pause();
            if (sunAnimator != null) sunAnimator.pause();
            if (beeAnimator != null) beeAnimator.pause();
            if (handler != null) handler.removeCallbacksAndMessages(null);
            gameState = 1;
        }
    }

    /**
     * Builds fresh background and solar animators from the current durations, so the strips
     * restart from their start positions but keep the speed already reached; the figure's animator
     * is resumed in place. spawnElapsed is not reset, and scheduleSpawn(0) adds nothing to it.
     */
    public final void resumeAnimations() {
        if (gameState == 1) {
            if (backgroundOneAnimator != null && backgroundTwoAnimator != null && sunAnimator != null) {
                startBackgroundOneAnimation();
                startBackgroundTwoAnimation();
                startSunAnimation();
                if (beeAnimator != null) beeAnimator.resume();
                scheduleSpawn(0);
                gameState = 2;
            }
        }
    }

    /**
     * Uses the top of the window's visible frame as the status bar height; values of zero or below
     * give 0.
     */
    public final int getStatusBarHeight(ViewGroup root) {
        Rect rc = new Rect();
        root.getWindowVisibleDisplayFrame(rc);
        return rc.top > 0 ? rc.top : 0;
    }

    /**
     * Samples the obstacle's outline from its bitmap in three scans. The first takes the leftmost
     * opaque pixel of every stepY-th row from the bottom, the second the topmost opaque pixel of
     * every stepX-th column, the third the rightmost opaque pixel of every stepY-th row from the
     * top. Scan ranges use the measured view size, so the bitmap must be at least that large for
     * getPixel. A 100 × 100 view scans rows 99, 59, 19, columns 0, 30, 60, 90, and rows 0, 40, 80.
     */
    public final ArrayList<int[]> collectBodySamples(final View source) {
        ArrayList<int[]> sample = new ArrayList<>();
        Bitmap xBody = ((BitmapDrawable) ((ImageView) source).getDrawable()).getBitmap();
        final int viewW = source.getMeasuredWidth();
        final int viewH = source.getMeasuredHeight();

        for (int cY = viewH - 1; cY > 0; cY = cY - stepY) {
            if (cY < viewH) {
                for (int cX = 0; cX < viewW; cX++) {
                    if (cX < viewW && Color.alpha(xBody.getPixel(cX, cY)) > 0) {
                        sample.add(new int[]{cX, cY});
                        break;
                    }
                }
            }
        }

        for (int cX = 0; cX < viewW; cX = cX + stepX) {
            if (cX < viewW) {
                for (int cY = 0; cY < viewH; cY++) {
                    if (cY < viewH && Color.alpha(xBody.getPixel(cX, cY)) > 0) {
                        sample.add(new int[]{cX, cY});
                        break;
                    }
                }
            }
        }

        for (int cY = 0; cY < viewH; cY = cY + stepY) {
            if (cY < viewH) {
                for (int cX = viewW - 1; cX > 0; cX--) {
                    if (cX < viewW && Color.alpha(xBody.getPixel(cX, cY)) > 0) {
                        sample.add(new int[]{cX, cY});
                        break;
                    }
                }
            }
        }
        return sample;
    }

    /**
     * Samples the figure's bottom and right outline: the lowest opaque pixel of every edgeStep-th
     * column from the left and the rightmost opaque pixel of every edgeStep-th row from the
     * bottom. For a 100 × 100 image this scans columns 0, 35, 70 and rows 99, 64, 29. Row 0 is
     * skipped in the column scans and column 0 in the row scans.
     */
    public final ArrayList<int[]> collectEdgeSamples(final View source) {
        ArrayList<int[]> sample = new ArrayList<>();
        Bitmap xBody = ((BitmapDrawable) ((ImageView) source).getDrawable()).getBitmap();
        final int viewW = source.getMeasuredWidth();
        final int viewH = source.getMeasuredHeight();

        for (int cX = 0; cX < viewW; cX = cX + edgeStep) {
            if (cX < viewW) {
                for (int cY = viewH - 1; cY > 0; cY--) {
                    if (Color.alpha(xBody.getPixel(cX, cY)) > 0) {
                        sample.add(new int[]{cX, cY});
                        break;
                    }
                }
            }
        }

        for (int cY = viewH - 1; cY > 0; cY = cY - edgeStep) {
            if (cY < viewH) {
                for (int cX = viewW - 1; cX > 0; cX--) {
                    if (Color.alpha(xBody.getPixel(cX, cY)) > 0) {
                        sample.add(new int[]{cX, cY});
                        break;
                    }
                }
            }
        }

        return sample;
    }

    /**
     * Attaches the word database for a fixed language id and reads up to 100 random translations
     * shorter than eight characters. Returns null rather than an empty list when there are no
     * rows, and rollSpawnType checks for that null to keep words out.
     */
    public final ArrayList<String> loadWordList() {
        int languageId = 16;
        String dbName = "Words_" + languageId;
        ArrayList<String> words = new ArrayList<>();
        AbstractDatabaseHelper myDbHelper = WordsDatabaseHelper.getInstance(this);
        myDbHelper.attachDatabase(this, dbName);
        Cursor cursor = myDbHelper.rawQuery(
                "Select LanguageTranslation from " + dbName + ".WordTranslations where LanguageID = " + languageId + " and LENGTH(LanguageTranslation) < 8 Order by Random() Limit 100 ");

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                words.add((cursor.getString(0)));
                cursor.moveToNext();
            }
            cursor.close();
            return words;
        }
        if (cursor != null) cursor.close();
        return null;
    }
}
