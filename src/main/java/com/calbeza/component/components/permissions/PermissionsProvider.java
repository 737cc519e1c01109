/*
 * Checks and requests Android runtime permissions grouped by the Permission enum. checkPermissions
 * tests each permission of a group against the Context. At the first one not granted, it packs the
 * group's names, its request code and a ResultReceiver into a Bundle under the keys
 * UIEventMessage_PermissionsRequest reads back, and wraps the Bundle in a PERMISSIONS_REQUEST
 * message. isPermissionsGranted answers for any array, and requestPermissions hands an array
 * straight to ActivityCompat.
 */
package com.calbeza.component.components.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.ActivityCompat;

import com.calbeza.component.uiEvents.UIEventMessageType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionsProvider {
    /**
     * These match the request codes given to the enum entries below; both location entries share
     * 501.
     */
    @Deprecated
    public static final int LOCATION_REQUEST_CODE = 501;
    @Deprecated
    public static final int STORAGE_REQUEST_CODE = 502;
    @Deprecated
    public static final int CAMERA_REQUEST_CODE = 503;
    private final Context context;
    private static final PermissionsProvider.PermissionsProviderCompanion Companion = new PermissionsProvider.PermissionsProviderCompanion((DefaultConstructorMarker) null);

    // Returns true when a permission of the group is missing and a request message was created
    public final boolean checkPermissions(Permission permission, ResultReceiver receiver) {
        String[] permissionsArray = permission.get();
        int length = permissionsArray.length;
        boolean requested = false;

        for (int index = 0; index < length; ++index) {
            String it = permissionsArray[index];
            // 0 is PackageManager.PERMISSION_GRANTED, so granted permissions are skipped.
            if (this.context.checkSelfPermission(it) == 0) {
                continue;
            }

            Bundle bundle = new Bundle();
            // The full group is stored, not just the missing name. For PRECISE_LOCATION with fine
            // location denied and coarse granted, the bundle still holds both names and code 501.
            bundle.putStringArray("permissionsArray", permissionsArray);
            bundle.putInt("requestCode", permission.getRequestCode());
            bundle.putParcelable("resultReceiver", receiver);
            new UIEventMessage_PermissionsRequest<>(UIEventMessageType.PERMISSIONS_REQUEST, bundle);
            requested = true;
            // One missing permission is enough, and later entries are not checked. When every
            // permission is granted, the loop ends and false is returned.
            break;
        }

        return requested;
    }

    /**
     * An empty array returns true; a single entry that is not granted returns false.
     */
    public final boolean isPermissionsGranted(String[] permissionsArray) {
        for (int index = 0; index < permissionsArray.length; ++index) {
            String it = permissionsArray[index];
            if (this.context.checkSelfPermission(it) != 0) {
                return false;
            }
        }

        return true;
    }

    public final ResultReceiver requestPermissions(Activity activityContext, String[] permissionsArray, int requestCode,
            ResultReceiver receiver) {
        // Results arrive through the activity's permission callback, not through the receiver,
        // which is returned unchanged.
        ActivityCompat.requestPermissions(activityContext, permissionsArray, requestCode);
        return receiver;
    }

    public PermissionsProvider(Context context) {
        this.context = context;
    }

    public static final class PermissionsProviderCompanion {
        private PermissionsProviderCompanion() {
        }

        public PermissionsProviderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum Permission {
        /**
         * Every entry passes mask 4, so its API level becomes 0 and requiresPermissionCheck
         * returns false for all four.
         */
        APPROXIMATE_LOCATION(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 501, 0, 4, null),
        PRECISE_LOCATION(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, 501, 0, 4, null),
        WRITE_EXTERNAL_STORAGE(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, 502, 0, 4, null),
        CAMERA(new String[]{"android.permission.CAMERA"}, 503, 0, 4, null);

        private final String[] permissions;
        private final int requestCode;
        private final int requiresPermissionFromApiLevel;

        Permission(String[] permissions, int requestCode, int requiresPermissionFromApiLevel) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.requiresPermissionFromApiLevel = requiresPermissionFromApiLevel;
        }

        // Default-argument constructor: bit 2 of the mask selects API level 0
        Permission(String[] permissions, int requestCode, int requiresPermissionFromApiLevel, int defaultsMask,
                DefaultConstructorMarker marker) {
            this(permissions, requestCode, (defaultsMask & 4) != 0 ? 0 : requiresPermissionFromApiLevel);
        }

        public final String[] get() {
            return this.permissions;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        // A level of 0 means no runtime check is needed
        public final boolean requiresPermissionCheck() {
            int sdkInt = Build.VERSION.SDK_INT;
            int requiresPermissionFromApiLevel = this.requiresPermissionFromApiLevel;
            // Example: a level of 23 gives false on SDK 22 and true on SDK 30, while a level of 0
            // gives false on any SDK.
            return sdkInt >= requiresPermissionFromApiLevel && requiresPermissionFromApiLevel != 0;
        }
    }
}
