/*
 * Robolectric test of the launcher against a two-department database: rows follow key order, and
 * tapping one opens Home with that department's key and title.
 */
package syrivan.chat.ahmed.kalmna;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheDepartmentsAndOpensOne() throws Exception {
        // Keys are written b then a, so row 0 is a and tapping row 1 opens b, showing rows sort by
        // key rather than by file order.
        Start.database("{\"departments\": {"
                + "\"b\": {\"title\": \"حلب\"},"
                + "\"a\": {\"title\": \"دمشق\"}}}");
        Activity launcher = Start.launch();
        ListView list = launcher.findViewById(R.id.list);

        assertEquals(2, list.getCount());
        assertEquals("دمشق", Start.rowText(list, 0));
        assertEquals("حلب", Start.rowText(list, 1));

        Intent home = Start.tapRow(launcher, 1);
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("b", home.getStringExtra("DocId"));
        assertEquals("حلب", home.getStringExtra("Title"));
    }
}
