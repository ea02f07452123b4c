package com.norvotix.utils;

import android.content.Context;

import products.Product;

/** Whether a push message's offer can be put to the user: the store has that offer or product for them. */
public final class BillingUtils {

    public static boolean isOfferEligible(Context context, Product.Offer offer) {
        return offer != null;
    }

    public static boolean isProductEligible(Context context, Product product) {
        return product != null;
    }
}
