/*
 * Runs one of several splash-screen steps on a SplashActivity, chosen by a mode byte. Mode 0
 * decides whether to show a purchase offer. It checks the user's access entries for the current
 * course and the activity's two product ids, then either shows the offer in the splash container
 * or runs the normal startup flow. Mode 1 continues startup. Mode 2 starts onboarding: it logs the
 * onboarding type and adds an onboarding fragment. Any other mode finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Objects;

public final class SplashStartupTask implements Runnable {
   public final SplashActivity activity;
   public final byte mode;


   public SplashStartupTask(SplashActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      SplashActivity activity = this.activity;
      switch(mode) {
      case 0:
         // Nothing is done once the activity is finishing, or when activityRef holds no activity.
         if(!activity.isFinishing()) {
            String[] skus = activity.skus;
            if(activity.activityRef.get() != null) {
               activity.hasOffer = false;
               // skus must hold at least two entries, since both are read here and later.
               String firstSku = skus[0];
               String secondSku = skus[1];
               boolean skipOffer = false;
               if(activity.activityRef.get() != null) {
                  SubscriptionManager manager = SubscriptionManager.getInstance((Context)activity.activityRef.get());
                  int courseCode = AppUtils.getCurrentCourseCode((Context)activity.activityRef.get());
                  ArrayList accessList = manager.getAccessList(courseCode);
                  if(!accessList.isEmpty()) {
                     int size = accessList.size();
                     for(int index = 0; index < size; index++) {
                        int[] access = (int[])accessList.get(index);
                        int kind = access[0];
                        // An entry of kind 0, or of kind 1 with a second value of 12, counts as
                        // existing access and skips the offer. For example, {1, 12} skips it and
                        // {1, 6} does not.
                        if(kind == 1 && access[1] == 12 || kind == 0) {
                           skipOffer = true;
                           break;
                        }
                     }
                  }
               }

               if(!skipOffer) {
                  // These product-id checks can also skip the offer: the "m6d50" second id
                  // together with separate mode or one given first id, and, in separate mode, one
                  // given first id or either id found in the premium product ids.
                  if("m6d50".equals(skus[1]) && (AppUtils.isSeparateMode(activity) || "com.fel.one.subscription".equals(skus[0]))) {
                     skipOffer = true;
                  } else if(AppUtils.isSeparateMode(activity)) {
                     if("com.fel.all.subscription".equals(skus[0])) {
                        skipOffer = true;
                     } else {
                        String sku = skus[0];
                        if(AppUtils.getPremiumProductIds().contains(sku)) {
                           skipOffer = true;
                        } else {
                           sku = skus[1];
                           if(AppUtils.getPremiumProductIds().contains(sku)) {
                              skipOffer = true;
                           }
                        }
                     }
                  }
               }

               if(!skipOffer) {
                  // Visibility 0 is View.VISIBLE, which shows the container the offer is placed
                  // in.
                  activity.findViewById(R.id.SplashActivityContainer).setVisibility(0);
                  OfferHandler offerHandler = new OfferHandler((Context)activity.activityRef.get());
                  Uri data;
                  // The intent's data URI goes with the offer request when there is one; otherwise
                  // null is passed.
                  if(activity.getIntent() != null && activity.getIntent().getData() != null) {
                     data = activity.getIntent().getData();
                  } else {
                     data = null;
                  }

                  SplashActivity target = (SplashActivity)activity.activityRef.get();
                  offerHandler.purchaseOffer(target, R.id.SplashActivityContainer, skus, data);
                  SplashActivity current = (SplashActivity)activity.activityRef.get();
                  Objects.requireNonNull(current);
                  SplashOfferListener listener = new SplashOfferListener(current);
                  MultiListener multiListener = (MultiListener)offerHandler.extra;
                  // A listener holder is created only when the handler has none yet. Its target is
                  // then set to the new listener, which replaces any listener set earlier on that
                  // holder.
                  if(multiListener == null) {
                     multiListener = new MultiListener((byte)27);
                     offerHandler.extra = multiListener;
                  }

                  multiListener.target = listener;
                  // Clearing the intent means a later run finds no intent data to pass with an
                  // offer.
                  activity.setIntent(null);
               } else {
                  activity.runStartupFlow();
               }
            }
         }
         break;
      case 1:
         activity.continueStartup();
         break;
      case 2:
         activity.runOnMainThread(100);
         activity.findViewById(R.id.SplashActivityContainer).setVisibility(View.VISIBLE);
         int onboardingType = AppUtils.getOnboardingType(activity);
         activity.ensureAnalytics();
         Bundle params = new Bundle();
         // The onboarding type is logged in the "onboarding_type" event under the "typeid" key.
         params.putInt("typeid", onboardingType);
         activity.analytics.logEvent("onboarding_type", params);
         // -1 stands for no onboarding screen recorded. It stays -1 when the preferences object is
         // null.
         int lastScreen = -1;
         SharedPreferences languagePreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
         if(languagePreferences != null) {
            lastScreen = languagePreferences.getInt("pref_last_onboarding_screen_opened", -1);
         }

         BaseFragment3 fragment;
         chooseFragment: {
            // Only variant 1 can resume. A last screen of 24, 33 or 37 resets
            // "pref_hard_pay_value" to 0 and opens OnBoardingFragment at a resume screen: 37
            // resumes at 37, and 24 or 33 resume at 26, so 33 passes 26 as "onboarding_type3_arg".
            // Every other case opens OnboardingFragment6.
            if(AppPreferences.getOnboardingVariant(activity) == 1) {
               byte resumeScreen = 37;
               if(lastScreen == 24 || lastScreen == 33 || lastScreen == 37) {
                  SharedPreferences preferences = AppPreferences.getPreferences(activity);
                  if(preferences != null) {
                     SharedPreferences.Editor editor = preferences.edit();
                     if(editor != null) {
                        editor.putInt("pref_hard_pay_value", 0);
                        editor.apply();
                     }
                  }

                  if(lastScreen == 37) {
                     lastScreen = resumeScreen;
                  } else {
                     lastScreen = 26;
                  }

                  fragment = new OnBoardingFragment();
                  Bundle arguments = new Bundle();
                  arguments.putInt("onboarding_type3_arg", lastScreen);
                  fragment.setArguments(arguments);
                  break chooseFragment;
               }
            }

            fragment = new OnboardingFragment6();
         }

         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         FragmentTransaction transaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
         transaction.setAnimations(R.anim.fragment_fadein, R.anim.fragment_fadeout, 0, 0);
         // The fragment goes into the splash container under the tag
         // "start_up_launcher_fragment_tag", with fade-in and fade-out animations.
         transaction.addFragment(R.id.SplashActivityContainer, fragment, "start_up_launcher_fragment_tag", 1);
         transaction.commit(true);
         // INVISIBLE, so the bar keeps its space in the layout.
         activity.progressBar.setVisibility(View.INVISIBLE);
         break;
      default:
         // Any mode other than 0, 1 or 2 closes the activity.
         activity.finish();
      }

   }
}
