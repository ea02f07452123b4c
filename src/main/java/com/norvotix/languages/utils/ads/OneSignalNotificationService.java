/*
 * Decides whether a received notification with an "offer" data key should be handled. It returns
 * true when the key is present and the user is already subscribed. It also returns true when the
 * user is not subscribed and a query for three fixed SKUs returns at least one product whose SKU
 * passes SubscriptionManager.isSubscriptionSku. A missing data object, a missing key or no
 * matching product each give false.
 */
package com.norvotix.languages.utils.ads;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.NotificationReceived;
import unnamed.NotificationServiceBase;
import unnamed.ProductDetails;
import unnamed.SubscriptionManager;

public class OneSignalNotificationService extends NotificationServiceBase
{
    // determines whether the received notification carries an offer to be handled
    @Override
    public boolean handleOfferNotification(NotificationReceived notificationReceived)
    {
        boolean result = false;
        JSONObject payload = null;
        String offer = null;
        // get the json representation of notification
        if(notificationReceived.payload.data != null)
        {
            payload = notificationReceived.payload.data;
            // An absent key yields null here, which skips all checks and leaves result false.
            offer = payload.optString("offer", null);
            // check if there is an offer key value pair
            if(offer != null)
            {
                // check if current user is subscribed
                SubscriptionManager allSubscriptionContext = new SubscriptionManager(getApplicationContext());
                if(allSubscriptionContext.isSubscribed() == false)
                {
                    SubscriptionManager subscriptionManager = new SubscriptionManager(getApplicationContext());
                    ArrayList<String> skus = new ArrayList<String>();
                    skus.add("com.fel.all.subscription.12month.50off");
                    skus.add("com.fel.all.subscription.12month.30off");
                    skus.add("com.fel.all.subscription.12month");
                    // Example: if the query returns only the plain 12month product and its SKU
                    // passes isSubscriptionSku, the method returns true.
                    ArrayList<ProductDetails> products = subscriptionManager.queryProducts(skus);

                    // Starts true so that an empty product list leaves the result false.
                    boolean isNoActiveSubscriptions = true;
                    // check if any retrieved product is a subscription sku
                    if(!products.isEmpty())
                    {
                        for(ProductDetails product : products)
                        {
                            // The first matching SKU is enough, and the loop stops there.
                            if(SubscriptionManager.isSubscriptionSku(product.sku))
                            {
                                isNoActiveSubscriptions = false;
                                break;
                            }
                        }
                    }

                    if(isNoActiveSubscriptions == false)
                    {
                        result = true;
                    }
                    else
                    {
                        result = false;
                    }
                }
                else
                {
                    // Subscribed users get true without any product query.
                    result = true;
                }
            }
        }
        return result;
    }
}
