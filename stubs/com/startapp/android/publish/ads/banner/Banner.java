// Ad SDK stand-in, no network: a loaded banner is a solid-colour placeholder of the asked size in dp.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends View
{
    private final BannerListener listener;
    private int width;
    private int height;

    public Banner(Context context, BannerListener listener)
    {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onClick(this));
    }

    public void loadAd(int width, int height)
    {
        if (!StartAppSDK.canLoad(getContext()))
        {
            listener.onFailedToReceiveAd(this);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        this.width = Math.round(width * density);
        this.height = Math.round(height * density);
        setBackgroundColor(Color.rgb(255, 152, 0));
        requestLayout();
        // The listener hears before loadAd returns, whereas StartApp's Banner reports only after
        // fetching an ad over the network.
        listener.onReceiveAd(this);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    public void hideBanner()
    {
        setVisibility(GONE);
    }

    public void showBanner()
    {
        setVisibility(VISIBLE);
    }
}
