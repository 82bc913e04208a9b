/*
 * Launches one activity, or a chain of up to five, inside Robolectric and reports what ends up on
 * screen. It first points a system property at a local SearchServer built from a JSON file. It
 * then builds the start intent from the activity property or the launcher and adds typed extras.
 * It follows started activities for as long as each one finishes itself. The last activity's decor
 * view is walked for visible text and drawn at the configured 360 by 640 dp size into a PNG.
 */
package lib.wordbit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import lib.wordbit.search.SearchServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here, where Robolectric is its host: not a test, and the test command does
 * not run it. {@code mvn -q test -Dtest=StartApp} launches the manifest's launcher, or
 * {@code -Dactivity=<class>} with {@code -Dextras=key=value,...}; it follows the activities each
 * one starts, prints the texts on screen and writes target/screens/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app's search server is the stand-in, answering from its sample entries.
        System.setProperty("host.search.example",
                new SearchServer(new File("stubs/lib/wordbit/search/search_entries.json")).getUrl());
        Intent intent;
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            intent = new Intent().setClassName(context, name);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                System.out.println("The manifest has no launcher activity yet.");
                return;
            }
        }
        // Extras are comma-separated key=value pairs. "true" or "false" become booleans, an
        // optional minus followed by digits becomes an int, and anything else becomes a string.
        // For flag=true,count=-3,name=a this puts a boolean, the int -3 and the string "a". A pair
        // without "=" is skipped, and an empty property splits into one empty pair that is skipped
        // too. A digit string beyond int range makes parseInt throw.
        for (String pair : System.getProperty("extras", "").split(",")) {
            // Limit 2 keeps any later "=" in the value: key=a=b gives the value "a=b".
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                String v = kv[1];
                if (v.equals("true") || v.equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(v));
                else if (v.matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(v));
                else intent.putExtra(kv[0], v);
            }
        }
        Activity activity = null;
        // Follows at most five hops and stops at an intent with no component. Each activity is set
        // up and the looper drained; the chain goes on only if the activity finished itself and
        // started another.
        for (int i = 0; i < 5 && intent != null && intent.getComponent() != null; i++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + cls.getName());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing() || next == null) break;
            intent = next;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Texts on screen:");
        printTexts(root);
        // Math.max(1, ...) keeps the size positive when the decor view has no width or height,
        // since createBitmap rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getPath());
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE is skipped with its whole
     * subtree, so texts inside hidden groups are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
