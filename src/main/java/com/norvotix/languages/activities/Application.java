/*
 * Runs once per process start to prepare shared app state: it applies the saved interface language
 * as the locale, fills in the fields of the config object returned by dmo.a, gets the Firebase
 * Analytics instance, and asks SkuDetailsHelper for details of five subscription ids. It then
 * builds a dqv.a record wired to a BillingHelper listener before passing it to dqv.a, and ends by
 * asking a PurchaseChecker to query purchases.
 */
package com.norvotix.languages.activities;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.LocaleManager;
import unnamed.PurchaseChecker;
import unnamed.SkuDetailsHelper;
import unnamed.dmo;
import unnamed.dnd;
import unnamed.dng;
import unnamed.dos;
import unnamed.dqv;

public class Application extends android.app.Application {

    FirebaseAnalytics analytics;
    /**
     * Starts at -1; isStatusReady is true only when some other code stores exactly 1 here.
     */
    public int status = -1;

    public final boolean isStatusReady() {
        return this.status == 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LocaleManager.setLocale(AppUtils.parseLocale(AppUtils.getLanguageCode(this, AppPreferences.getInterfaceLanguage(this))));

        // download manager: 5 threads, 15 s connection timeouts
        dos.a downloaderConfig = dmo.a(this);
        downloaderConfig.a = dng.c();
        downloaderConfig.b = 5;
        dnd.a connectionConfig = new dnd.a();
        connectionConfig.b = connectionConfig.c = 15000;
        downloaderConfig.d = new dnd.b(connectionConfig);

        analytics = FirebaseAnalytics.getInstance(this);

        List<String> skuList;

        skuList = new ArrayList<>();
        skuList.add("com.fel.all.subscription.12month.30off");
        skuList.add("com.fel.all.subscription.12month.50off");
        skuList.add("com.fel.all.subscription.12month");
        skuList.add("com.fel.all.subscription.6month");
        skuList.add("com.fel.all.subscription.1month");

        SkuDetailsHelper iap = new SkuDetailsHelper(this);
        iap.querySkuDetails(skuList, "subs");

        BillingHelper billingHelper = new BillingHelper();

        // A value is recorded only for the not-eligible case; when eligible, nothing is written.
        if (!new PurchaseChecker(this).isEligibleForIntroductoryPrice()) {
            dqv.a("eligibleForIntroductoryPrice", "NO");
        }

        dqv.a rec = dqv.b(this);
        rec.i = dqv.k.c;
        // UpdatesListener is an inner class of BillingHelper, so it is created through this
        // billingHelper instance.
        rec.b = billingHelper.new UpdatesListener(this);
        dqv.c().h = false;
        rec.f = true;
        dqv.a(rec);

        new PurchaseChecker(this).queryPurchases();
    }
}
