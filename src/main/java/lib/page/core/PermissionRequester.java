/*
 * Checks a set of runtime permissions and reports once to one listener, either granted or with the
 * list still denied. check() answers at once when nothing is missing or when no usable
 * FragmentActivity is in front. Otherwise it adds a RequestFragment without a view. That fragment
 * holds the requester, asks the system, removes itself, and then re-checks the grants to build the
 * answer. Set the permissions and listener before calling check(), because the answer uses
 * whatever was set then.
 */
package lib.page.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through the activity in front and answers once:
 * {@code create().setPermissions(...).setPermissionListener(l).check()}.
 */
public class PermissionRequester {
    private String[] permissions = new String[0];
    private PermissionResultListener listener;

    public static PermissionRequester create() { return new PermissionRequester(); }

    public PermissionRequester setPermissions(String... permissions) { this.permissions = permissions; return this; }

    public PermissionRequester setPermissionListener(PermissionResultListener listener) { this.listener = listener; return this; }

    public void check() {
        List<String> denied = denied();
        // With nothing missing, including an empty permission list, onGranted fires and no system
        // dialog is shown.
        if (denied.isEmpty()) {
            answer(denied);
            return;
        }
        Activity activity = AppContext.currentActivity();
        // The system request needs a fragment host, so without a live FragmentActivity every
        // missing permission is reported as denied straight away.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            answer(denied);
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(this), RequestFragment.TAG).commitAllowingStateLoss();
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void answer(List<String> denied) {
        if (listener == null) return;
        if (denied.isEmpty()) listener.onGranted();
        else listener.onDenied(denied);
    }

    /** Holds the system request and hands its result back. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionRequester";
        private PermissionRequester requester;

        public RequestFragment() { }

        RequestFragment(PermissionRequester requester) { this.requester = requester; }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the framework rebuilds through the empty constructor has no requester, so
            // it only removes itself and never asks or answers.
            if (requester == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(requester.permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The answer comes from re-reading the current grants, not from the results array, so
            // the denied list holds whatever is still not granted.
            requester.answer(requester.denied());
        }
    }
}
