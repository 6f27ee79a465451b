/*
 * Shows one chosen department. The title from the launching intent becomes the action bar title, a
 * banner ad loads, and the buttons open Smallhome for a category. The incoming DocId and Title are
 * first written to the default SharedPreferences, and the click handlers read them back from there
 * rather than from the intent. Each button click starts an interstitial load and launches
 * Smallhome straight away; the ad is shown on this activity whenever its load succeeds.
 */
package syrivan.chat.ahmed.kalmna;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Home extends AppCompatActivity {

     Button btn1,btn2,btn3;


    SharedPreferences pref;
    SharedPreferences.Editor editor;

     InterstitialAd interstitialAd;
     String titleBar;

    Typeface typeface;

    Intent intent;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        // Starts the Mobile Ads SDK. The completion callback is empty, so the ad loads below do
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Needs the theme to supply an action bar, because getSupportActionBar returns null when
        // there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intent = getIntent();

        typeface= Typeface.createFromAsset(getAssets(), "fonts/dinnext.otf");

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();
        // A missing extra gives null, and putString with a null value removes the key, so a later
        // getString falls back to its default of null.
        editor.putString("DocId", intent.getStringExtra("DocId"));
        editor.putString("Title", intent.getStringExtra("Title"));
        // commit writes synchronously, so both values are stored before any click handler can read
        // them.
        editor.commit();

        // Kept so onResume can set the title again each time the activity comes back to the
        // foreground.
        titleBar = intent.getStringExtra("Title");

        getSupportActionBar().setTitle(intent.getStringExtra("Title"));

         mAdView = findViewById(R.id.adView2);
         AdRequest adRequest = new AdRequest.Builder().build();
         mAdView.loadAd(adRequest);


        btn1 = findViewById(R.id.button2);
        btn2 = findViewById(R.id.button3);
        btn3 = findViewById(R.id.button4);


        btn1.setTypeface(typeface);
        btn2.setTypeface(typeface);
        btn3.setTypeface(typeface);

        // Each click calls loadAd first. Loading is asynchronous, so the startActivity below runs
        // before any ad arrives.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAd();
                Intent intent = new Intent(Home.this, Smallhome.class);
                // Button one sends category 1 plus type "1", and button two sends category 2 with
                // no "type". The two "name" strings match the section labels Product picks for
                // category 1 and for any other category.
                intent.putExtra("name", "مواصفات العروسه");
                intent.putExtra("fire", "food");
                intent.putExtra("type", "1");
                intent.putExtra("Title", pref.getString("Title",null));
                intent.putExtra("DocId", pref.getString("DocId",null));
                intent.putExtra("category", 1);
                startActivity(intent);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAd();
                Intent intent = new Intent(Home.this, Smallhome.class);
                intent.putExtra("name", "للتواصل معها");
                intent.putExtra("fire", "drinks");
                intent.putExtra("Title", pref.getString("Title",null));
                intent.putExtra("DocId", pref.getString("DocId",null));
                intent.putExtra("category", 2);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(titleBar);
    }

    /**
     * Requests an interstitial for the ad_unit_home1 unit and shows it as soon as it loads. Each
     * call is a separate request that overwrites the interstitialAd field once it loads.
     */
    public void loadAd (){

        Log.d("kld","start");

        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(this,this.getString(R.string.ad_unit_home1), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The loaded ad is stored in the field because showInterstitial reads the field,
                // not the callback argument.
                Home.this.interstitialAd = interstitialAd;
                showInterstitial();

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An interstitial can be shown only once, so the reference is dropped
                        // after it is dismissed; the failure branch below does the same.
                        Home.this.interstitialAd= null;
                        Log.d("kld", "The ad was dismissed.");

                    }


                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                       Home.this.interstitialAd = null;
                        Log.d("kld", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("kld", "The ad was shown.");
                    }


                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.d("kld", loadAdError.getMessage());
                Home.this.interstitialAd = null;

                // getCode supplies the int for %d, and the trailing "===" appended in the log call
                // marks where the message ends.
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Log.d("kld",error+"===");
            }
        });
    }

    /**
     * This activity hosts the full-screen ad.
     */
    private void showInterstitial() {
        // Show the ad if it has loaded, otherwise just log it.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("kld", "Ad did not load");
        }
    }


}
