/*
 * Robolectric test of Smallhome opened by Home's second button: it lists only the drinks section
 * of d1 and hands its item to Product with category 2.
 */
package syrivan.chat.ahmed.kalmna;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallhomeTest {

    @Test
    public void listsOnlyItsSectionAndOpensAnItem() throws Exception {
        Home home = Start.home().get();
        home.findViewById(R.id.button3).performClick();
        // Start.started yields the Smallhome intent the click queued, and Start.start runs it and
        // lets the single database read answer.
        Smallhome smallhome = Start.<Smallhome>start(Start.started()).get();

        assertEquals("للتواصل معها", smallhome.getSupportActionBar().getTitle());
        ListView list = smallhome.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals("ريم", Start.rowText(list, 0));

        Intent product = Start.tapRow(smallhome, 0);
        assertEquals(Product.class.getName(), product.getComponent().getClassName());
        assertEquals("p2", product.getStringExtra("DocId"));
        assertEquals("ريم", product.getStringExtra("Title"));
        assertEquals("عن طريق الأهل", product.getStringExtra("Description"));
        // The category comes from the button's extra, not from the stored item.
        assertEquals(2, product.getIntExtra("Category", 0));
    }
}
