package syrivan.chat.ahmed.kalmna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app as Android does, from the manifest's launcher entry, and prints the rows that its
 * screen lists (README: mvn test -Dtest=Start). Its static methods start the screens for the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A file chosen with -Dfirebase.database.file is kept; otherwise the sample tree is read.
        if (System.getProperty("firebase.database.file") == null) {
            System.setProperty("firebase.database.file", "stubs/database.json");
        }
        ListView list = launch().findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(rowText(list, i));
        }
    }

    /** One department, "d1", with one item in each section. */
    static final String DEPARTMENT = "{\"departments\": {\"d1\": {\"title\": \"دمشق\","
            + "\"food\": {\"p1\": {\"title\": \"سلمى\", \"description\": \"تحب القراءة\"}},"
            + "\"drinks\": {\"p2\": {\"title\": \"ريم\", \"description\": \"عن طريق الأهل\"}}}}}";

    /** Points the database stand-in at a file holding this JSON. */
    static void database(String json) throws Exception {
        // Each call writes a new file, so a test never reads another test's tree; the property is
        // global, so the last call wins.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Starts the launcher activity that the manifest names, with the database answered. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving through the manifest means the test follows any change of launcher activity;
        // with no launcher entry this throws.
        String name = context.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        main.setClassName(context, name);
        return start(main).get();
    }

    /** Starts the activity that this intent names, as Android would, and lets its main thread run. */
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The database and ad stubs answer by posting to the main looper; idling runs those posts
        // so that lists are filled when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** From the launcher, on DEPARTMENT, taps its department and starts the Home that it asks for. */
    static ActivityController<Home> home() throws Exception {
        database(DEPARTMENT);
        return start(tapRow(launch(), 0));
    }

    /** The intent of the last activity that the app asked to start. */
    static Intent started() {
        // Idles first so that work posted by a click has run. Each intent is returned only once,
        // and null comes back when none is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the row of the list on this screen and returns the intent that it starts. */
    static Intent tapRow(Activity activity, int position) {
        row(activity.findViewById(R.id.list), position).performClick();
        return started();
    }

    static String rowText(ListView list, int position) {
        // The row's text is in the view R.id.buton.
        return ((TextView) row(list, position).findViewById(R.id.buton)).getText().toString();
    }

    static android.view.View row(ListView list, int position) {
        // Asks the adapter for a new row instead of a laid-out child, so this works before layout;
        // taps reach only listeners that the adapter sets on the row.
        return list.getAdapter().getView(position, null, list);
    }
}
