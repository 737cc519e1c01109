/*
 * Shows the version update page when asked, and carries out the update from the auxiliary data
 * that came with that request. Update page events store the data and description.
 * processVersionUpdate then picks the first entry for this app's package that has a URL: a URL
 * whose path ends in .apk is downloaded through the system DownloadManager after a storage
 * permission check, and any other is opened externally. A broadcast receiver waits for the
 * download to finish and checks that the file is a package signed like the installed app; only
 * then does it launch the installer. Download started and completed messages move the download
 * status on and announce each change.
 */
package app.core2;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.calbeza.component.components.download_provider.DownloadStatus;
import com.calbeza.component.components.version_update.UIEventMessage_VersionUpdated;
import com.calbeza.component.feeds.AuxiliaryData;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate;

import app.navigation.UiEvent;
import app.ui.event.PresentationEventMessage;
import app.version2.VersionUpdateProvider;
import org.greenrobot.eventbus.Subscribe;
import permissions.StoragePermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VersionUpdateController extends BaseUIEventHandler implements VersionUpdateProvider {

    final private static String APK_EXTENSION = ".apk";
    final private static String MIME_PACKAGE_TYPE = "application/vnd.android.package-archive";
    final private static String URI_FILE_PROTOCOL = "file://";
    final private static String PROVIDER_SUFFIX = ".provider";

    /**
     * Set from each update page event, even when that event's description is null.
     */
    private String description;
    private final StoragePermissionChecker permissionsProvider;

    /**
     * Registered only while a download is in flight; processDownloadReceiver unregisters it on the
     * first completion broadcast it handles.
     */
    private final BroadcastReceiver onDownloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            processDownloadReceiver(context, intent);
        }
    };

    /**
     * Empty until an update page event carries auxiliary data, so processVersionUpdate does
     * nothing before then.
     */
    private List<AuxiliaryData> errorData = new ArrayList<>();
    /**
     * Moves to DownloadInProgress and DownloadCompleted only through handleIncomingEvents.
     */
    private DownloadStatus downloadStatus = DownloadStatus.DownloadRequired;

    public VersionUpdateController(StoragePermissionChecker permissionsProvider) {
        this.permissionsProvider = permissionsProvider;
        register();
    }

    private DownloadManager.Request buildDownloadManagerRequest(final Uri uri) {
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // From Q on, the file goes to the app's own external Downloads folder, named after the
        // URL's last path segment. Below Q, it goes to the public Downloads folder under the same
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String downloadDir = getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
            String fileName = uri.getLastPathSegment();

            request.setDestinationUri(Uri.parse(URI_FILE_PROTOCOL + downloadDir + File.separator + fileName));
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        }

        // The title is the URL's whole path, not just its last segment.
        request.setTitle(uri.getPath());
        request.setMimeType(MIME_PACKAGE_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        return request;
    }

    private void fireVersionUpdateProviderUpdated(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;

        new UIEventMessage_VersionUpdated(UIEventMessageType.VERSION_UPDATE_PROVIDER_UPDATED);
    }

    private Context getAppContext() {
        return AppDep.Companion.getDep().getAppContext();
    }

    private String getAppPackageName() {
        return getAppContext().getPackageName();
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private Uri getValidDataUri(final AuxiliaryData data) {
        // An entry counts only if it names this app's package and has a non-empty URL; otherwise
        // null is returned and processVersionUpdate moves on.
        boolean isValidPackage = (data.packageName != null && data.packageName.equals(getAppPackageName()));
        boolean isUrlValid = (data.url != null && !data.url.isEmpty());

        return (isValidPackage && isUrlValid) ? Uri.parse(data.url) : null;
    }

    private void openBet365StoreUrl(final Uri uri) {
        // The receiver is registered before the download is enqueued, so the completion broadcast
        // cannot arrive before anything is listening.
        new UIEventMessage_VersionUpdate(UIEventMessageType.VERSION_UPDATE_ON_DOWNLOAD_STARTED, null, null);

        getAppContext().registerReceiver(onDownloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        getDownloadManager().enqueue(buildDownloadManagerRequest(uri));
    }

    private void openPlayStoreUrl(final Uri uri) {
        AppDep.Companion.getDep().getUtility().openExternalUrl(uri.toString());
    }

    private void processDownloadReceiver(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager.Query query = new DownloadManager.Query();

            query.setFilterById(downloadId);

            Cursor cursor = getDownloadManager().query(query);

            // Installation starts only for a row that reports STATUS_SUCCESSFUL; a failed download
            // still closes the cursor, unregisters the receiver and sends the complete message
            // below.
            if (cursor != null && cursor.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                startInstallActivity(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            }

            if (cursor != null) {
                cursor.close();
            }

            context.unregisterReceiver(onDownloadCompleteReceiver);

            new UIEventMessage_VersionUpdate(UIEventMessageType.VERSION_UPDATE_ON_DOWNLOAD_COMPLETE, null, null);
        }
    }

    private void startInstallActivity(final String localUri) {
        String downloadedFileLocation = localUri;

        if (downloadedFileLocation.startsWith(URI_FILE_PROTOCOL)) {
            downloadedFileLocation = downloadedFileLocation.substring(URI_FILE_PROTOCOL.length());
        }

        File contentUri = new File(downloadedFileLocation);

        // A file that fails the package and signature check is left in place, and no installer
        // starts.
        if (!isSignedLikeInstalledApp(contentUri)) {
            return;
        }

        // The file is exposed through a FileProvider content URI, with this app's package name
        // plus .provider as the authority, because from Android N on a raw file URI cannot be
        // handed to another app.
        Uri uri = FileProvider.getUriForFile(getAppContext(), getAppPackageName() + PROVIDER_SUFFIX, contentUri);

        Intent installIntent = new Intent(Intent.ACTION_VIEW);

        installIntent.setDataAndType(uri, MIME_PACKAGE_TYPE);
        // Read permission lets the installer open the content URI; NEW_TASK is needed because the
        // activity is started from the application context rather than from an activity.
        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        getAppContext().startActivity(installIntent);
    }

    private boolean isSignedLikeInstalledApp(final File apkFile) {
        PackageManager packageManager = getAppContext().getPackageManager();
        // Reads the signatures stored in the downloaded archive; null means the file could not be
        // parsed as a package.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);

        if (archiveInfo == null || !getAppPackageName().equals(archiveInfo.packageName)) {
            return false;
        }

        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getAppPackageName(), PackageManager.GET_SIGNATURES);

            // The archive must carry at least one signature, and its signature array must equal
            // the installed app's element by element, in the same order.
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the file is rejected.
            return false;
        }
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public DownloadStatus getVersionUpdateStatus() {
        return downloadStatus;
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case VERSION_UPDATE_CSP_SHOW_VERSION_UPDATE_PAGE: {
                    UIEventMessage_VersionUpdate uiEventMessage_versionUpdate = (UIEventMessage_VersionUpdate) uiEvent;

                    if (uiEventMessage_versionUpdate.getAuxiliaryData() != null) {
                        // Null auxiliary data keeps the entries from an earlier event.
                        this.errorData = uiEventMessage_versionUpdate.getAuxiliaryData();
                    }

                    description = uiEventMessage_versionUpdate.getDescription();

                    // The data is stored before the page is shown, so the page can already read
                    // the description and act on the entries.
                    PresentationEventMessage.Companion.invoke(UIEventMessageType.SHOW_VERSION_UPDATE_PAGE);
                    break;
                }
                case VERSION_UPDATE_ON_DOWNLOAD_STARTED:
                    fireVersionUpdateProviderUpdated(DownloadStatus.DownloadInProgress);
                    break;
                case VERSION_UPDATE_ON_DOWNLOAD_COMPLETE:
                    fireVersionUpdateProviderUpdated(DownloadStatus.DownloadCompleted);
                    break;
            }

            super.handleIncomingEvents(uiEvent);
        }
    }

    @Subscribe
    public void handleVersionUpdateEvent(UIEventMessage_VersionUpdate uiEventMessage_versionUpdate) {
        addToUIEventQueue(uiEventMessage_versionUpdate);
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public void processVersionUpdate() {
        // Only the first usable entry is acted on: the loop stops after it whatever the permission
        // result, and a denied permission starts nothing.
        for (AuxiliaryData data : errorData) {
            Uri uri = getValidDataUri(data);

            if (uri != null && !Uri.EMPTY.equals(uri)) {
                if (uri.getPath().endsWith(APK_EXTENSION)) {
                    // The download starts inside the callback, and only if storage permission is
                    // granted.
                    permissionsProvider.doPermissionsCheck(granted -> {
                        if (granted) {
                            openBet365StoreUrl(uri);
                        }
                    });
                } else {
                    openPlayStoreUrl(uri);
                }

                break;
            }
        }
    }
}
