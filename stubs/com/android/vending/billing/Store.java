package com.android.vending.billing;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app store's billing, which cannot be reached here. Every purchase answers
 * unpaid; only a test's own call to setPaid changes that.
 */
public final class Store {

    private static final String TAG = "Store";
    private static boolean paid = false;

    private Store() {
    }

    /**
     * For tests only: the answer that later purchases get.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Asks the store to buy the product; true when it was paid.
     */
    public static boolean buy(Activity activity, String productId) {
        Log.i(TAG, "buy " + productId + (paid ? ": paid" : ": unpaid"));
        return paid;
    }
}
