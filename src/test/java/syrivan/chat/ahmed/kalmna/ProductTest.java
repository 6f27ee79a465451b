/*
 * Robolectric tests of Product, the item screen, mostly started straight from an intent shaped
 * like ProductAdapter's, with item p1 in department d1. They check the label chosen by the
 * Category extra, the seekbar text size carried to the next instance, the share, page and chat
 * intents, the up arrow, and the favourite toggle stored through RoomDatabaseSingleton, which is
 * reached by tapping from the launcher through Home and Smallhome. The helpers tap a view by its
 * visible text and read a TextView by id.
 */
package syrivan.chat.ahmed.kalmna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import syrivan.chat.ahmed.kalmna.model.ProductM;
import syrivan.chat.ahmed.kalmna.roomdb.RoomDatabaseSingleton;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /** The intent that ProductAdapter starts Product with; a null category leaves that extra out. */
    private static Product product(Integer category) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Product.class)
                .putExtra("deptId", "d1")
                .putExtra("DocId", "p1")
                .putExtra("Title", "سلمى")
                .putExtra("Description", "تحب القراءة");
        // Leaving the extra out checks Product's default, which shows the same label as category
        // 1.
        if (category != null) {
            intent.putExtra("Category", category);
        }
        // Start.start runs the activity to resumed and idles the main looper, so posted work is
        // done before any assertion.
        return Start.<Product>start(intent).get();
    }

    private static void tap(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view holding that text; when none does, get(0) throws and the test fails
        // there.
        views.get(0).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemWithTheLabelOfItsCategory() throws Exception {
        Product first = product(1);
        assertEquals("مواصفات العروسه", text(first, R.id.ingredients));
        assertEquals("سلمى", text(first, R.id.ti));
        assertEquals("سلمى", ((CollapsingToolbarLayout) first.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals("تحب القراءة", text(first, R.id.procedure));

        assertEquals("للتواصل معها", text(product(2), R.id.ingredients));
        // Category 2 shows the second section's label, and a missing category falls back to the
        // first.
        assertEquals("مواصفات العروسه", text(product(null), R.id.ingredients));
    }

    @Test
    public void keepsTheTextSizeSetWithTheSeekbar() throws Exception {
        Product product = product(1);
        SeekBar seekBar = product.findViewById(R.id.seekbar);
        TextView description = product.findViewById(R.id.procedure);

        seekBar.setProgress(30);
        // Progress 30 gives exactly 30 pixels, since getTextSize reports pixels.
        assertEquals(30f, description.getTextSize(), 0f);
        // Called by hand because setProgress fires no touch callbacks; after it, a fresh Product
        // must restore progress 30 and size 30.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        Product next = product(1);
        assertEquals(30, ((SeekBar) next.findViewById(R.id.seekbar)).getProgress());
        assertEquals(30f, ((TextView) next.findViewById(R.id.procedure)).getTextSize(), 0f);
    }

    @Test
    public void sharesTheTitleAndDescription() throws Exception {
        tap(product(2), "مشاركة");

        Intent chooser = Start.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("مشاركة", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the title, the separator and the category-2 label, ends with the
        // description, and must never contain null from an unset field.
        assertTrue(shared, shared.startsWith("سلمى ، للتواصل معها"));
        assertTrue(shared, shared.endsWith("تحب القراءة"));
        assertFalse(shared, shared.contains("null"));
    }

    @Test
    public void opensThePagesAndTheChat() throws Exception {
        Product product = product(1);

        tap(product, "Facebook");
        Intent facebook = Start.started();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Uri.parse(product.getString(R.string.page_facebook)), facebook.getData());

        tap(product, "Instagram");
        assertEquals(Uri.parse(product.getString(R.string.page_insta)), Start.started().getData());

        tap(product, "WhatsApp");
        Intent whatsapp = Start.started();
        // WhatsApp is opened on its Conversation activity directly, with a jid built from the
        // number resource plus @s.whatsapp.net.
        assertEquals("com.whatsapp/com.whatsapp.Conversation", whatsapp.getComponent().flattenToString());
        assertEquals(product.getString(R.string.page_whatsapp) + "@s.whatsapp.net", whatsapp.getStringExtra("jid"));

        // Without WhatsApp installed the tap shows the error instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, the unresolvable WhatsApp intent makes startActivity throw, and
        // Product must show a toast naming ActivityNotFoundException.
        tap(product, "WhatsApp");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
    }

    @Test
    public void upArrowFinishes() throws Exception {
        Product product = product(1);

        shadowOf(product).clickMenuItem(android.R.id.home);

        assertTrue(product.isFinishing());
    }

    private static MenuItem saved(Product product) {
        return ((Toolbar) product.findViewById(R.id.tt)).getMenu().findItem(R.id.saved);
    }

    private static int icon(Product product) {
        // Reads which drawable resource the icon was made from, telling save from save_pressed.
        return shadowOf(saved(product).getIcon()).getCreatedFromResId();
    }

    @Test
    public void savesAndRemovesAFavourite() throws Exception {
        Home home = Start.home().get();
        home.findViewById(R.id.button2).performClick();
        // Starts Smallhome from the food button's intent and taps its first row, so Product gets
        // the intent ProductAdapter really builds for p1 with category 1.
        Intent intent = Start.tapRow(Start.start(Start.started()).get(), 0);
        Product product = Start.<Product>start(intent).get();
        assertEquals(R.drawable.save, icon(product));

        product.onOptionsItemSelected(saved(product));
        assertEquals("تم الاضافة الي المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.save_pressed, icon(product));
        // The saved row keeps the category and title; checkProduct returns null once the row is
        // gone.
        ProductM row = RoomDatabaseSingleton.getInstance(product).getAppDatabase().getDao().checkProduct("p1");
        assertNotNull(row);
        assertEquals(1, row.getCategory());
        assertEquals("سلمى", row.getTitle());

        // A new Product on the same intent finds the saved row, so it shows the pressed icon, and
        // toggling again deletes it.
        Product again = Start.<Product>start(intent).get();
        assertEquals(R.drawable.save_pressed, icon(again));
        again.onOptionsItemSelected(saved(again));
        assertEquals("تم الحذف من المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.save, icon(again));
        assertNull(RoomDatabaseSingleton.getInstance(product).getAppDatabase().getDao().checkProduct("p1"));
    }
}
