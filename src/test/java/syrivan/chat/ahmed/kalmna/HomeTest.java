/*
 * Robolectric tests of Home, each reached by Start.home, which loads a single department d1 with
 * one item per section and taps it from the launcher. They check the title kept across a restart,
 * the intents each section button sends once the ad load is refused, and the up arrow's parent.
 */
package syrivan.chat.ahmed.kalmna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void keepsTheDepartmentTitleAfterAnotherScreenReturns() throws Exception {
        ActivityController<Home> controller = Start.home();
        Home home = controller.get();
        assertEquals("دمشق", home.getSupportActionBar().getTitle());

        home.findViewById(R.id.button2).performClick();
        // Drains the Smallhome intent the click queued; the title is then overwritten by hand, and
        // the restart cycle must bring the department title back.
        Start.started();
        home.getSupportActionBar().setTitle("Smallhome");
        controller.pause().stop().restart().start().resume();

        assertEquals("دمشق", home.getSupportActionBar().getTitle());
    }

    @Test
    public void eachButtonOpensItsSectionWhenTheAdIsRefused() throws Exception {
        Home home = Start.home().get();

        home.findViewById(R.id.button2).performClick();
        Intent first = Start.started();
        assertEquals(Smallhome.class.getName(), first.getComponent().getClassName());
        assertEquals("مواصفات العروسه", first.getStringExtra("name"));
        assertEquals("food", first.getStringExtra("fire"));
        assertEquals("d1", first.getStringExtra("DocId"));
        assertEquals("دمشق", first.getStringExtra("Title"));
        // The first button sends fire food and category 1; the second, below, sends drinks and
        // category 2, both with the same DocId.
        assertEquals(1, first.getIntExtra("category", 0));

        home.findViewById(R.id.button3).performClick();
        Intent second = Start.started();
        assertEquals("للتواصل معها", second.getStringExtra("name"));
        assertEquals("drinks", second.getStringExtra("fire"));
        assertEquals("d1", second.getStringExtra("DocId"));
        assertEquals(2, second.getIntExtra("category", 0));

        // Counted over the whole test: two debug lines under kld starting with domain:, so each
        // click refused one ad load and starting Home logged none.
        long refused = ShadowLog.getLogsForTag("kld").stream()
                .filter(log -> log.type == Log.DEBUG && log.msg.startsWith("domain: ")).count();
        assertEquals(2, refused);
    }

    @Test
    public void upArrowLeadsBackToTheDepartments() throws Exception {
        Home home = Start.home().get();

        // Android's own up navigation (not run by Robolectric) goes to the manifest's parent.
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(),
                home.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
