// Ad SDK stand-in, no network: keeps the app id and the consent in the app's SharedPreferences.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.content.SharedPreferences;

public final class StartAppSDK
{
    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences("startapp", Context.MODE_PRIVATE);
    }

    public static void init(Context context, String appId, boolean returnAds)
    {
        prefs(context).edit().putString("appId", appId).putBoolean("returnAds", returnAds).apply();
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean consent)
    {
        prefs(context).edit().putBoolean(type, consent).putLong(type + ".time", timestamp).apply();
    }

    /** Ads load only after init with a non-empty app id. */
    public static boolean canLoad(Context context)
    {
        // StartApp's own StartAppSDK has no canLoad, and here it settles every load at once.
        return !prefs(context).getString("appId", "").isEmpty();
    }
}
