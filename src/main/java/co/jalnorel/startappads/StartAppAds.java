/*
 * Wraps the StartApp ad SDK as an App Inventor extension that offers banner, interstitial and
 * rewarded video ads through blocks. Each block function calls the SDK directly. The SDK listeners
 * then call the component's SimpleEvent methods, and those raise the matching blocks through
 * EventDispatcher. The banner is the only ad placed in the component's own vertical LinearLayout,
 * and getView returns that layout. For each ad type, its Load function registers the listeners
 * that later report results, so Show relies on an earlier Load.
 */
package co.jalnorel.startappads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * The listed activities and permissions are merged into the app manifest, and startapp.jar is
 * bundled, so that the SDK can open its full-screen and overlay ad screens.
 */
@DesignerComponent(version = 3,
        description = "Start App Ads Extension By ExampleDev V2. Banner Ads and Interstitial Ads work in"
                + " All API Levels. Reward Ads Require API Level 16 or Higher",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "aiwebres/icon.png")
@SimpleObject(external=true)
@UsesActivities(activities = {
        @ActivityElement(
                theme = "@android:style/Theme",
                name = "com.startapp.android.publish.ads.list3d.List3DActivity"
        ),
        @ActivityElement(
                theme = "@android:style/Theme.Translucent",
                name = "com.startapp.android.publish.adsCommon.activities.OverlayActivity",
                configChanges = "orientation|keyboardHidden|screenSize"
        ),
        @ActivityElement(
                theme = "@android:style/Theme",
                name = "com.startapp.android.publish.adsCommon.activities.FullScreenActivity",
                configChanges = "orientation|keyboardHidden|screenSize"
        )
})
@UsesPermissions(permissionNames = "android.permission.ACCESS_WIFI_STATE, android.permission.ACCESS_NETWORK_STATE, android.permission.ACCESS_COARSE_LOCATION, android.permission.ACCESS_FINE_LOCATION, android.permission.RECEIVE_BOOT_COMPLETED, android.permission.BLUETOOTH")
@UsesLibraries(libraries = "startapp.jar")

public class StartAppAds extends AndroidViewComponent
{

    // This holds the same object as context. Activity-typed calls such as building StartAppAd use
    // it, while the consent call takes the plain Context.
    private final Activity activity;
    private final Context context;
    // There are separate instances for interstitial and rewarded ads, so loading one never
    // replaces the other's pending ad or listeners.
    private StartAppAd interstitialAd;
    private StartAppAd rewardAd;
    // The banner is built once in the constructor and reused by every Load, Show and Hide call.
    private final Banner startAppbanner;
    private String appid;
    // This layout is the component's visible area, and the banner is its only child.
    private final LinearLayout view;

    public StartAppAds(final ComponentContainer container)
    {
        super(container);
        this.activity = container.$context();
        this.context = container.$context();
        // Each StartAppAd is bound to the screen's activity when the component is created, before
        // any SDK init block has run.
        this.interstitialAd = new StartAppAd(this.activity);
        this.rewardAd = new StartAppAd(this.activity);
        // The listener is attached at construction, so banner events can fire as soon as
        // LoadBannerAd gets a result.
        this.startAppbanner = new Banner(container.$context(), new BannerListener()
        {
            @Override
            public void onReceiveAd(View banner)
            {
                StartAppAds.this.BannerAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(View banner)
            {
                // Every failure reports this same fixed text, so blocks cannot tell one failure
                // cause from another.
                StartAppAds.this.BannerAdFailed("Failed To Load Ad. Please Wait While we retry Automatically");
            }

            @Override
            public void onClick(View banner)
            {
                StartAppAds.this.BannerAdPressed();
            }
        });
        this.view = new LinearLayout(container.$context());
        // This registers the component with its screen container so the layout from getView is
        // attached.
        container.$add(this);
        // Views added to the layout stack top to bottom.
        this.view.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public View getView()
    {
        return this.view;
    }

    // The returnAds flag is passed straight to the SDK, and the app id is not stored here.
    @SimpleFunction
    public void InitStartAppSdk(String appId, boolean returnAds)
    {
        StartAppSDK.init(this.activity, appId, returnAds);
    }

    @SimpleFunction
    public void SetUserConsent(boolean consent)
    {
        // The current time in milliseconds is passed as the consent timestamp, so every call
        // records a fresh time.
        StartAppSDK.setUserConsent(this.context, "pas", System.currentTimeMillis(), consent);
    }

    @SimpleFunction
    public void DisableSplashAd()
    {
        StartAppAd.disableSplash();
    }

    @SimpleFunction
    public void LoadBannerAd()
    {
        // Loading does not attach the banner to the layout, so ShowBannerAd is still needed for it
        // to appear.
        this.startAppbanner.loadAd(320, 50);
    }

    @SimpleFunction
    public void ShowBannerAd()
    {
        // Detach the banner from any previous parent before adding it to this layout
        if (this.startAppbanner.getParent() != null)
        {
            ((ViewGroup) this.startAppbanner.getParent()).removeView(this.startAppbanner);
        }
        // The banner takes the full width and only the height it needs, and weight 0 stops it from
        // stretching into spare vertical space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
        this.view.addView(this.startAppbanner, params);
        // Shows the banner again after HideBannerAd.
        this.startAppbanner.showBanner();
    }

    @SimpleFunction
    public void HideBannerAd() {
        // This never removes the banner from the layout. A later ShowBannerAd detaches it, adds it
        // again and shows it.
        this.startAppbanner.hideBanner();
    }

    @SimpleFunction
    public void LoadInterstitialAd() {
        // A new listener is passed on each load. Its two callbacks map SDK success and failure
        // onto the two interstitial load events.
        this.interstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad)
            {
                StartAppAds.this.InterstitialAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad)
            {
                StartAppAds.this.InterstitialAdFailedToLoad();
            }
        });
    }

    @SimpleFunction
    public void ShowInterstitialAd() {
        // adHidden raises no event, so blocks get no signal when the user dismisses the
        // interstitial.
        this.interstitialAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad)
            {
            }

            @Override
            public void adDisplayed(Ad ad)
            {
                StartAppAds.this.InterstitialAdDisplayed();
            }

            @Override
            public void adClicked(Ad ad)
            {
                StartAppAds.this.InterstitialAdClicked();
            }

            @Override
            public void adNotDisplayed(Ad ad)
            {
                StartAppAds.this.InterstitialAdFailedToDisplay();
            }
        });
    }

    @SimpleFunction
    public void CloseInterstitialAd()
    {
        // This closes the interstitial through the SDK, and none of this component's events fire
        // from it.
        this.interstitialAd.close();
    }

    @SimpleFunction
    public void LoadRewardAd() {
        // REWARDED_VIDEO mode makes this instance fetch a video ad rather than a standard
        // interstitial.
        this.rewardAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad)
            {
                StartAppAds.this.RewardAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad)
            {
                StartAppAds.this.RewardAdFailedToLoad();
            }
        });
        // The completion listener is only set here, so RewardAdCompleted can fire only after
        // LoadRewardAd has run at least once.
        this.rewardAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted()
            {
                StartAppAds.this.RewardAdCompleted();
            }
        });
    }

    @SimpleFunction
    public void ShowRewardAd()
    {
        // The ad is shown without a display listener, so rewarded ads raise no displayed, clicked
        // or not-displayed events.
        this.rewardAd.showAd();
    }

    @SimpleEvent
    public void BannerAdLoaded()
    {
        // The event name string must equal this method's name, or the matching block never fires.
        EventDispatcher.dispatchEvent(this, "BannerAdLoaded");
    }

    @SimpleEvent
    public void BannerAdFailed(String message)
    {
        // The message from the banner listener is passed on unchanged as the event's single
        // argument.
        EventDispatcher.dispatchEvent(this, "BannerAdFailed", message);

    }

    @SimpleEvent
    public void BannerAdPressed()
    {
        EventDispatcher.dispatchEvent(this, "BannerAdPressed");
    }

    @SimpleEvent
    public void InterstitialAdLoaded()
    {
        // This runs from the SDK's load callback, so it fires only after LoadInterstitialAd.
        EventDispatcher.dispatchEvent(this, "InterstitialAdLoaded");
    }

    @SimpleEvent
    public void InterstitialAdFailedToLoad()
    {
        EventDispatcher.dispatchEvent(this, "InterstitialAdFailedToLoad");
    }

    @SimpleEvent
    public void InterstitialAdDisplayed()
    {
        // This fires from adDisplayed, once the SDK reports the interstitial on screen.
        EventDispatcher.dispatchEvent(this, "InterstitialAdDisplayed");
    }

    @SimpleEvent
    public void InterstitialAdFailedToDisplay()
    {
        // This fires from adNotDisplayed when ShowInterstitialAd cannot present an ad.
        EventDispatcher.dispatchEvent(this, "InterstitialAdFailedToDisplay");
    }

    @SimpleEvent
    public void InterstitialAdClicked()
    {
        EventDispatcher.dispatchEvent(this, "InterstitialAdClicked");
    }

    @SimpleEvent
    public void RewardAdCompleted()
    {
        // The SDK's onVideoCompleted callback triggers this event.
        EventDispatcher.dispatchEvent(this, "RewardAdCompleted");
    }

    @SimpleEvent
    public void RewardAdLoaded()
    {
        EventDispatcher.dispatchEvent(this, "RewardAdLoaded");
    }

    @SimpleEvent
    public void RewardAdFailedToLoad()
    {
        // This is reached only through the failure callback registered in LoadRewardAd.
        EventDispatcher.dispatchEvent(this, "RewardAdFailedToLoad");
    }
}
