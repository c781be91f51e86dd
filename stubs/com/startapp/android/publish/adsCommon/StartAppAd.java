// Ad SDK stand-in, no network: a loaded ad shows once, as a Dialog holding a placeholder marked "Ad".
package com.startapp.android.publish.adsCommon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import java.util.function.Consumer;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad
{
    public enum AdMode
    {
        AUTOMATIC, REWARDED_VIDEO
    }

    /** Set by disableSplash; a static call has no Context to keep it in. */
    public static boolean splashDisabled;

    private final Context context;
    private AdMode loaded;
    private VideoListener videoListener;
    private AdDisplayListener displayListener;
    private Dialog shown;

    public StartAppAd(Context context)
    {
        this.context = context;
    }

    public static void disableSplash()
    {
        splashDisabled = true;
    }

    public void loadAd(AdEventListener listener)
    {
        loadAd(AdMode.AUTOMATIC, listener);
    }

    public void loadAd(AdMode mode, AdEventListener listener)
    {
        // The result is reported before loadAd returns, whereas StartApp's SDK fetches over the
        // network and calls the listener later.
        loaded = StartAppSDK.canLoad(context) ? mode : null;
        if (loaded != null)
        {
            listener.onReceiveAd(this);
        }
        else
        {
            listener.onFailedToReceiveAd(this);
        }
    }

    public void setVideoListener(VideoListener listener)
    {
        videoListener = listener;
    }

    public void showAd()
    {
        showAd(null);
    }

    public void showAd(AdDisplayListener listener)
    {
        displayListener = listener;
        AdMode mode = loaded;
        loaded = null;
        if (mode == null)
        {
            tell(l -> l.adNotDisplayed(this));
            return;
        }
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
        placeholder.setOnClickListener(v -> tell(l -> l.adClicked(this)));
        // A plain Dialog is used here, whereas StartApp's SDK shows full-screen ads in an Activity
        // of its own.
        shown = new Dialog(context);
        shown.setContentView(placeholder);
        shown.show();
        tell(l -> l.adDisplayed(this));
        if (mode == AdMode.REWARDED_VIDEO)
        {
            // The video ends after it has shown, on the main thread's next turn.
            new Handler(context.getMainLooper()).post(() ->
            {
                if (videoListener != null)
                {
                    videoListener.onVideoCompleted();
                }
            });
        }
    }

    public void close()
    {
        if (shown != null)
        {
            shown.dismiss();
            shown = null;
            tell(l -> l.adHidden(this));
        }
    }

    private void tell(Consumer<AdDisplayListener> event)
    {
        if (displayListener != null)
        {
            event.accept(displayListener);
        }
    }
}
