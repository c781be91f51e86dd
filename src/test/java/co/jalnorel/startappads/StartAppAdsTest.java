/*
 * Tests StartAppAds on Robolectric against the no-network SDK stubs. Each test gets a Screen
 * activity whose dispatchEvent records every event as its name plus its argument list, for example
 * "BannerAdLoaded[]". A test drives the extension's blocks and then checks the recorded events,
 * the views and dialogs, or the stored SDK settings. assertEvents compares the whole record in
 * order and then clears it, so each check covers only what happened since the one before.
 */
package co.jalnorel.startappads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAppAdsTest
{
    public static class Screen extends Form
    {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean dispatchEvent(AndroidViewComponent component, String eventName, Object... args)
        {
            events.add(eventName + Arrays.toString(args));
            return true;
        }
    }

    /**
     * JUnit makes a new instance for every test, so each test gets its own activity and extension.
     * setup() has already run onCreate, so the Form's layout exists before the extension is built
     * on the next line.
     */
    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    private final StartAppAds ads = new StartAppAds(screen);

    private void assertEvents(String... expected)
    {
        assertEquals(Arrays.asList(expected), screen.events);
        screen.events.clear();
    }

    @Test
    public void startAndBanner()
    {
        assertSame(screen.getWindow().getDecorView(), ads.getView().getRootView());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) ads.getView()).getOrientation());
        ads.LoadBannerAd();
        // An empty app id still leaves loads failing, because the stub's canLoad asks for a
        // non-empty stored id.
        ads.InitStartAppSdk("", true);
        ads.LoadBannerAd();
        String failed = "BannerAdFailed[Failed To Load Ad. Please Wait While we retry Automatically]";
        assertEvents(failed, failed);
        ads.InitStartAppSdk("app", true);
        ads.LoadBannerAd();
        assertEvents("BannerAdLoaded[]");

        // Showing twice must still leave a single child, so the banner is added to the extension's
        // layout only once.
        ads.ShowBannerAd();
        ads.ShowBannerAd();
        ViewGroup layout = (ViewGroup) ads.getView();
        assertEquals(1, layout.getChildCount());
        View banner = layout.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.HideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        // Hiding only sets GONE and keeps the banner attached, so ShowBannerAd brings back the
        // same view.
        assertSame(layout, banner.getParent());
        ads.ShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEvents("BannerAdPressed[]");
    }

    @Test
    public void interstitial()
    {
        ads.LoadInterstitialAd();
        assertEvents("InterstitialAdFailedToLoad[]");
        ads.InitStartAppSdk("app", false);
        ads.LoadInterstitialAd();
        ads.ShowInterstitialAd();
        assertEvents("InterstitialAdLoaded[]", "InterstitialAdDisplayed[]");
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEvents("InterstitialAdClicked[]");
        ads.CloseInterstitialAd();
        assertFalse(ad.isShowing());
        // A shown ad is used up, because the stub clears its loaded mode on show, so showing again
        // without a new load reports not displayed.
        ads.ShowInterstitialAd();
        assertEvents("InterstitialAdFailedToDisplay[]");
    }

    @Test
    public void rewardLeavesTheInterstitialLoaded()
    {
        ads.LoadRewardAd();
        assertEvents("RewardAdFailedToLoad[]");
        ads.InitStartAppSdk("app", true);
        // The final ShowInterstitialAd still displays, which needs the reward ad's load and show
        // to leave the interstitial's loaded state alone.
        ads.LoadInterstitialAd();
        ads.LoadRewardAd();
        ads.ShowRewardAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // RewardAdCompleted comes from a Runnable that the stub posts to the main looper, so it
        // only appears after the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        ads.ShowInterstitialAd();
        assertEvents("InterstitialAdLoaded[]", "RewardAdLoaded[]", "RewardAdCompleted[]", "InterstitialAdDisplayed[]");
    }

    @Test
    public void sdkKeepsInitConsentAndSplash()
    {
        ads.InitStartAppSdk("app", true);
        ads.SetUserConsent(true);
        ads.SetUserConsent(false);
        assertFalse(StartAppAd.splashDisabled);
        ads.DisableSplashAd();
        assertTrue(StartAppAd.splashDisabled);
        SharedPreferences sdk = screen.getSharedPreferences("startapp", 0);
        assertEquals("app", sdk.getString("appId", null));
        assertTrue(sdk.getBoolean("returnAds", false));
        // Both SetUserConsent calls write the same "pas" key, so the second value, false, is the
        // one kept, and "pas.time" only has to be positive.
        assertFalse(sdk.getBoolean("pas", true));
        assertTrue(sdk.getLong("pas.time", 0) > 0);
    }
}
