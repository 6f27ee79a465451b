/*
 * Shows one product entry: its title, section label and description come from intent extras. A
 * seek bar sets the description's text size in pixels, and that size is kept across launches in
 * the default SharedPreferences under "fontsize". The options menu adds or removes a stored copy
 * of the entry in the Room database, and the icon shows whether productId is currently stored. The
 * share, Facebook, Instagram and WhatsApp handlers send the content or open pages named in string
 * resources.
 */
package syrivan.chat.ahmed.kalmna;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.database.DatabaseReference;

import syrivan.chat.ahmed.kalmna.model.ProductM;
import syrivan.chat.ahmed.kalmna.roomdb.RoomDatabaseSingleton;

public class Product extends AppCompatActivity {

  /**
   * Held in fields so shareText and the save action use the same title and description that are
   * shown on screen.
   */
  public String description;
  String title;
  String sectionLabel;
  Intent intent;
  TextView t_description,t_section,t_title;
  TextView sizeHint;
  ProgressBar progressBar ;
  DatabaseReference dref;
  SeekBar seekBar;
  String productId;
  ImageView imageView;
  private PendingIntent pendingIntent;
  private CollapsingToolbarLayout collapsingToolbarLayout;
  SharedPreferences preferences;
    private AdView mAdView;
    /**
     * Read from the "Category" extra with a default of 1. It picks the section label and is saved
     * with the product.
     */
    int categroy;
    Typeface tf ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_product);

        mAdView = findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        tf = Typeface.createFromAsset(getAssets(),"fonts/dinnext.otf");

        Toolbar t = findViewById(R.id.tt);
        setSupportActionBar(t);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar);
        t_section = findViewById(R.id.ingredients);
        t_description = findViewById(R.id.procedure);
        t_title = findViewById(R.id.ti);
        sizeHint = findViewById(R.id.size_hint);
        seekBar = findViewById(R.id.seekbar);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        intent = getIntent();
        collapsingToolbarLayout.setTitle(intent.getStringExtra("Title"));
        productId = intent.getStringExtra("DocId");
        description = intent.getStringExtra("Description");
        title = intent.getStringExtra("Title");
        categroy = intent.getIntExtra("Category",1);

        // toolbarTextAppernce uses tf, so it has to run after tf is loaded above; any earlier and
        // it would pass null as the typeface.
        dynamicToolbarColor();
        toolbarTextAppernce();
        String label = "";
        try{
            Log.d("kld",intent.getSerializableExtra("obj")+" ");
            // Category 1 gives the first label, and any other value, such as 2, gives the second.
            if(categroy==1){
                label = "مواصفات العروسه";
            }
            else{
                label = "للتواصل معها";
            }
            t_section.setText(label);
            // If anything earlier in this try block throws, sectionLabel stays null, and shareText
            // then writes the word "null" in its place.
            sectionLabel = label;
            t_title.setText(intent.getStringExtra("Title"));
            t_description.setText(intent.getStringExtra("Description"));


        }catch (Exception c){Toast.makeText(this,"Error"+c,Toast.LENGTH_LONG).show();
            Log.d("kld",c+" ");
            Log.d("kld",intent.getSerializableExtra("obj")+" ");
        }

        t_section.setTypeface(tf);
        t_description.setTypeface(tf);
        t_title.setTypeface(tf);
        sizeHint.setTypeface(tf);

        // The stored value is a pixel size saved by onStopTrackingTouch, with 50 as the default
        // when nothing is saved. The cast truncates, so 42.7 becomes progress 42, and SeekBar
        // clamps progress to its own range.
        float b = preferences.getFloat("fontsize",50);
        seekBar.setProgress((int)b);
        // Reads the progress back instead of using b so the text size matches the clamped value.
        t_description.setTextSize(TypedValue.COMPLEX_UNIT_PX,seekBar.getProgress());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                t_description.setTextSize(TypedValue.COMPLEX_UNIT_PX,i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SharedPreferences.Editor editor = preferences.edit();
                // getTextSize returns pixels, so with the unit set above a progress of 40 is
                // stored as 40.0 and restored as progress 40 on the next launch.
                editor.putFloat("fontsize",t_description.getTextSize());
                editor.apply();
            }
        });
    }

    private void dynamicToolbarColor() {
        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));

        collapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
    }

    /**
     * Any exception while building or starting the chooser is caught and dropped, so a failed
     * share shows nothing.
     */
    private void shareText(){
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // The shared text starts with the title and the section label.
            String content = title + " ، " + sectionLabel + "\n\n" + description;
            // With title T, label L and description D, the text is "T ، L", then a blank line,
            // then D.
            i.putExtra(Intent.EXTRA_TEXT, content);
            Intent shareIntent = Intent.createChooser(i, getString(R.string.share));
            startActivity(shareIntent);

        }catch (Exception ex){}
    }

    private void toolbarTextAppernce(){
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
        collapsingToolbarLayout.setExpandedTitleTypeface(tf);

    }

    /**
     * Like Instagram and Whatsapp, this takes a View so it can serve as a click handler; the
     * argument is not used.
     */
    public void Facebook(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.page_facebook)));
        startActivity(i);
    }

    public void Instagram(View view){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.page_insta)));
        startActivity(i);
    }

    public void Whatsapp(View view){

        final String phone = getString(R.string.page_whatsapp);

        Intent i = new Intent(Intent.ACTION_MAIN);
        // Targets the WhatsApp conversation screen by explicit component; if the package is
        // missing, the ActivityNotFoundException is shown instead.
        i.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        i.putExtra("jid", PhoneNumberUtils.stripSeparators(String.valueOf(Long.parseLong(phone))) + "@s.whatsapp.net");

        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, ""+e, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Share button handler; all the work is done in shareText.
     */
    public void fab(View view){
        shareText();
    }

    /**
     * The icon reflects whether checkProduct finds a stored row for productId: save_pressed when
     * one is found, save otherwise. The lookup runs directly inside this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu,menu);

        MenuItem menuItem = menu.findItem(R.id.saved);
        ProductM c = RoomDatabaseSingleton.getInstance(getApplicationContext()).
                 getAppDatabase().getDao().checkProduct(productId);
        try{
            if(c!=null){
                menuItem.setIcon(R.drawable.save_pressed);
            }else
                menuItem.setIcon(R.drawable.save);
        }catch (Exception e)
        {Toast.makeText(this, ""+e, Toast.LENGTH_LONG).show();}

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The lookup happens once, before deciding, so a tap inserts when the row is absent and
        // deletes when it is present, and repeated taps alternate.
        ProductM c = RoomDatabaseSingleton.getInstance(getApplicationContext()).
                getAppDatabase().getDao().checkProduct(productId);

        if (item.getItemId() == R.id.saved) {
           if (c == null) {
                try {
                    RoomDatabaseSingleton.getInstance(getApplicationContext()).
                            getAppDatabase().getDao().insertProduct(new ProductM(productId,categroy,title,description));
                    item.setIcon(R.drawable.save_pressed);
                    Toast.makeText(this, "تم الاضافة الي المفضلة", Toast.LENGTH_SHORT).show();
                } catch (Exception v) {
                    // A failed insert only logs. The icon change and toast are skipped because
                    // they follow the insert inside the try.
                    Log.d("SQLite=", "Unable to save this item");
                }
            }
            else {
               RoomDatabaseSingleton.getInstance(getApplicationContext()).
                       getAppDatabase().getDao().deleteProduct(productId);
               item.setIcon(R.drawable.save);
                Toast.makeText(this, "تم الحذف من المفضلة", Toast.LENGTH_SHORT).show();
           }
        }
        // Up navigation acts as back, and the call still falls through to super below.
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }




}
