/*
 * Runs StartAppAds under Robolectric the way App Inventor would. The Screen activity's onCreate
 * initialises the SDK with consent, turns off the splash ad and asks for a banner, an interstitial
 * and a reward ad. dispatchEvent prints every event and shows each ad as soon as its Loaded event
 * arrives. The test only builds and sets up the activity, so the whole run happens inside onCreate
 * and the callbacks it starts.
 */
package co.jalnorel.startappads;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does App Inventor's part: a screen creates the extension and runs what a user's blocks would,
 * printing every event that reaches it. Run with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    public static class Screen extends Form
    {
        private StartAppAds ads;

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            // super.onCreate must come first because it builds the Form's vertical layout, and
            // $add puts the extension's view into that layout.
            super.onCreate(savedInstanceState);
            ads = new StartAppAds(this);
            ads.InitStartAppSdk("example-app-id", true);
            ads.SetUserConsent(true);
            ads.DisableSplashAd();
            ads.LoadBannerAd();
            ads.LoadInterstitialAd();
            ads.LoadRewardAd();
        }

        @Override
        public boolean dispatchEvent(AndroidViewComponent component, String eventName, Object... args)
        {
            System.out.println("event: " + eventName + " " + Arrays.toString(args));
            switch (eventName)
            {
                case "BannerAdLoaded" -> ads.ShowBannerAd();
                case "InterstitialAdLoaded" -> ads.ShowInterstitialAd();
                case "RewardAdLoaded" -> ads.ShowRewardAd();
                default -> { }
            }
            return true;
        }
    }

    @Test
    public void run()
    {
        Robolectric.buildActivity(Screen.class).setup();
    }
}
