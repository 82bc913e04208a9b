package lib.page.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import lib.page.core.util.FirebaseOpenAdConfig;
import lib.wordbit.utils.RecordWorker;

/** The application: the one Context every part of the app reaches, and the activity in front. */
public class AppContext extends Application implements Configuration.Provider {

    public static Context appContext;
    public static boolean flagWriteHistory;
    public static boolean compatibleAndroidGoDefault;
    /** The screen the lock-screen permission walk-through brings back once the grants are in. */
    public static Class<?> targetActivity;

    /**
     * This is weak so a finished activity can be collected, and currentActivity() may return null.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, since everything after it may reach the context through the static
        // getters.
        appContext = this;
        AppStorage.setBaseDir(getFilesDir());
        // WorkManager starts on demand with the configuration below (library manifests, with
        // their start-up provider, are not merged); the daily record runs once a day.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("record", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(RecordWorker.class, 1, TimeUnit.DAYS).build());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Both creation and resume make the activity current, so it is set before its first
            // frame.
            @Override public void onActivityCreated(Activity activity, Bundle state) { current = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { current = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // This clears only if the destroyed activity is still current, so destroying one
                // behind the front leaves the front one in place.
                if (current.get() == activity) current = new WeakReference<>(null);
            }
        });
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // This is the default configuration, which WorkManager reads when it first starts.
        return new Configuration.Builder().build();
    }

    public static Context getAppContext() { return appContext; }
    public static Context getContext() { return appContext; }
    public static Context get() { return appContext; }
    public static Context getInstance() { return appContext; }

    public static Activity currentActivity() { return current.get(); }

    /**
     * Shows the app-open ad of the first unit the config lists, reporting its state through the
     * listener (idle, then loaded and shown, or failed).
     */
    public void showOpenAd(Activity activity, OpenAdListener listener, FirebaseOpenAdConfig.MultiUnit multiUnit) {
        // With no list or an empty one, the unit is the empty string and show is still called.
        String unit = multiUnit != null && multiUnit.getList() != null && !multiUnit.getList().isEmpty()
                ? multiUnit.getList().get(0) : "";
        // Idle is reported before show, so listeners see it ahead of loaded, shown or failed.
        listener.onIdle(unit);
        AppOpenAd.show(activity, unit, listener);
    }

    public static LayoutInfo layoutInfo() { return new LayoutInfo(); }

    /** The direction the app's layouts run in. */
    public static class LayoutInfo {
        public boolean isRtl() {
            return appContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
    }
}
