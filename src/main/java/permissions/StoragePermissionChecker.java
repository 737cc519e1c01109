/*
 * Checks write-external-storage permission through a PermissionsProvider and reports the outcome
 * to one listener. doPermissionsCheck stores the listener and asks the provider to check.
 * Depending on what the provider returns, the outcome is either reported at once or left to the
 * ResultReceiver. The receiver reports only when the returned permission array matches
 * write-external-storage. Both paths go through onComplete, which reads the current grant state
 * and passes it to the listener.
 */
package permissions;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.components.permissions.PermissionsProvider;
import com.calbeza.component.components.permissions.PermissionsProvider.Permission;

import java.util.Arrays;

public final class StoragePermissionChecker {
    private PermissionResultListener resultListener;
    private final PermissionsProvider permissionsProvider;
    /**
     * A null Handler means onReceiveResult runs on whichever thread sends the result.
     */
    private final ResultReceiver permissionResultReceiver = new ResultReceiver(null) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Results for any other permission set are ignored, so one receiver can share a
            // channel with other requests.
            if (Arrays.equals(resultData.getStringArray("permissionsArray"), Permission.WRITE_EXTERNAL_STORAGE.get())) {
                onComplete();
            }
        }
    };

    public interface PermissionResultListener {
        void onComplete(boolean granted);
    }

    public StoragePermissionChecker(PermissionsProvider permissionsProvider) {
        this.permissionsProvider = permissionsProvider;
    }

    /**
     * Reads the grant state again instead of trusting the result code; nothing happens when the
     * provider or the listener is null.
     */
    private final void onComplete() {
        PermissionResultListener permissionResultListener;
        PermissionsProvider permissionsProvider = this.permissionsProvider;
        Boolean permission = permissionsProvider != null ? Boolean.valueOf(permissionsProvider.isPermissionsGranted(Permission.WRITE_EXTERNAL_STORAGE.get())) : null;
        if (permission == null || (permissionResultListener = this.resultListener) == null) {
            return;
        }
        permissionResultListener.onComplete(permission.booleanValue());
    }

    public final void doPermissionsCheck(PermissionResultListener resultListener) {
        // Stored before the check because the receiver may call back later and needs the listener
        // at that point.
        this.resultListener = resultListener;
        PermissionsProvider permissionsProvider = this.permissionsProvider;
        Boolean boolCheckPermissions = permissionsProvider != null ? Boolean.valueOf(permissionsProvider.checkPermissions(Permission.WRITE_EXTERNAL_STORAGE, this.permissionResultReceiver)) : null;
        if (boolCheckPermissions != null) {
            // When checkPermissions returns true, nothing is reported here, and the listener hears
            // back only through the receiver; false reports the current state at once.
            if (boolCheckPermissions.booleanValue()) {
                return;
            }
            onComplete();
        }
    }
}
