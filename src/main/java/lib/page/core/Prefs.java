/*
 * Static get, put and remove helpers over one private SharedPreferences file named "prefs",
 * reached through the app context on every call. Any access also stamps a first-run time if none
 * is stored, and the day-count checks measure from that time. Writes use apply(), so later reads
 * in the process see the new value at once, while the disk write happens in the background.
 */
package lib.page.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/** The app's one key/value store, on one SharedPreferences file. */
public final class Prefs {

    private static final String FIRST_RUN_TIME = "FIRST_RUN_TIME";

    private Prefs() { }

    private static SharedPreferences store() {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Only an access that finds no stamp writes one, so the first recorded time is kept.
        if (!prefs.contains(FIRST_RUN_TIME)) {
            prefs.edit().putLong(FIRST_RUN_TIME, System.currentTimeMillis()).apply();
        }
        return prefs;
    }

    public static boolean getBoolean(String key, boolean def) { return store().getBoolean(key, def); }
    public static int getInt(String key, int def) { return store().getInt(key, def); }
    public static long getLong(String key, long def) { return store().getLong(key, def); }
    public static String getString(String key, String def) { return store().getString(key, def); }

    public static void putBoolean(String key, boolean value) { store().edit().putBoolean(key, value).apply(); }
    public static void putInt(String key, int value) { store().edit().putInt(key, value).apply(); }
    public static void putLong(String key, long value) { store().edit().putLong(key, value).apply(); }
    public static void putString(String key, String value) { store().edit().putString(key, value).apply(); }

    public static void remove(String key) { store().edit().remove(key).apply(); }

    public static java.util.Map<String, ?> all() { return store().getAll(); }

    /** Whole days since the app first ran. */
    private static long daysSinceFirstRun() {
        // toDays truncates, so 47 hours after the first run this gives 1.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - store().getLong(FIRST_RUN_TIME, 0));
    }

    /**
     * The boundary differs between the two checks: with 3 days elapsed, isAtLeastDays(3) is true
     * and isOverDays(3) is false.
     */
    public static boolean isAtLeastDays(int days) { return daysSinceFirstRun() >= days; }
    public static boolean isOverDays(int days) { return daysSinceFirstRun() > days; }
}
