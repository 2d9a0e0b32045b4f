// Stand-in for XXPermissions' headless request fragment (not served): asks the framework and reports the result.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Added without a view to the requesting activity. Settings pages of special permissions come
 * first, one after the other, then one system dialog for the runtime permissions; the result goes
 * to the interceptor. In page mode it only opens the settings page and reports to the page
 * callback when the user comes back.
 */
public final class PermissionFragment extends Fragment {

    private List<String> permissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private final List<String> pendingPages = new ArrayList<>();
    private boolean started;

    private final ActivityResultLauncher<String[]> runtimeLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> dispatchResult());
    private final ActivityResultLauncher<Intent> pageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPageClosed());

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionInterceptor interceptor,
                        OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void openPage(FragmentActivity activity, List<String> permissions, OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = pageCallback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        // Recreated by the system after the process was gone: the request it belonged to is lost.
        if (permissions == null) {
            remove();
            return;
        }
        if (pageCallback != null) {
            launchPage(XXPermissions.settingsIntent(requireContext(), permissions));
            return;
        }
        for (String permission : permissions) {
            if (XXPermissions.needsSettingsPage(permission) && !XXPermissions.isGranted(requireContext(), permission)) {
                pendingPages.add(permission);
            }
        }
        requestNext();
    }

    private void requestNext() {
        if (!pendingPages.isEmpty()) {
            launchPage(XXPermissions.specialIntent(requireContext(), pendingPages.remove(0)));
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.needsSettingsPage(permission)) {
                continue;
            }
            if (XXPermissions.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                addIfDenied(runtime, XXPermissions.READ_EXTERNAL_STORAGE);
                addIfDenied(runtime, XXPermissions.WRITE_EXTERNAL_STORAGE);
            } else {
                addIfDenied(runtime, permission);
            }
        }
        if (runtime.isEmpty()) {
            dispatchResult();
        } else {
            runtimeLauncher.launch(runtime.toArray(new String[0]));
        }
    }

    private void addIfDenied(List<String> list, String permission) {
        if (!list.contains(permission) && !XXPermissions.isGranted(requireContext(), permission)) {
            list.add(permission);
        }
    }

    private void launchPage(Intent intent) {
        try {
            pageLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            pageLauncher.launch(XXPermissions.appDetailsIntent(requireContext()));
        }
    }

    private void onPageClosed() {
        if (pageCallback == null) {
            requestNext();
            return;
        }
        if (XXPermissions.isGranted(requireContext(), permissions)) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
        remove();
    }

    private void dispatchResult() {
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (XXPermissions.isGranted(activity, permission) ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
        } else {
            // A denied runtime permission whose rationale the system no longer shows was denied for good.
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!XXPermissions.needsSettingsPage(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
            }
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
        remove();
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
