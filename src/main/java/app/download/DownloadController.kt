/*
 * Runs file downloads requested through UI events with the system DownloadManager, then opens each
 * finished file in a viewer app. Messages arrive through onEventMessage into the handler's queue;
 * handleIncomingEvents drains it and sends start requests to processDownload, which waits for the
 * storage permission check before requestDownload builds and enqueues the request. A count of
 * pending downloads decides when the completion receiver is registered and unregistered. Each
 * completion is looked up by id in the manager, and only successful files are opened.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import org.greenrobot.eventbus.Subscribe

import com.calbeza.component.AppDepComponent
import com.calbeza.component.Log
import com.calbeza.component.components.download_provider.DownloadData
import com.calbeza.component.components.download_provider.DownloadStatus
import com.calbeza.component.components.download_provider.UIEventMessage_Download
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.uiEvents.UIEventMessageType

import app.events.EventHandler
import permissions.StoragePermissionChecker

import java.io.File

class DownloadController(private val permissionsProvider: StoragePermissionChecker) : EventHandler() {
    private val onDownloadCompleteReceiver: BroadcastReceiver
    private var downloadStatus: DownloadStatus
    /**
     * Downloads requested but not yet reported complete; the receiver is registered when this
     * leaves 0 and unregistered when it returns to 0.
     */
    private var pendingDownloads = 0

    init {
        // register() comes from EventHandler and runs first in init, before the receiver field is
        // assigned.
        register()

        // A single kept instance, so the same object can be registered and later unregistered;
        // each broadcast goes to processDownloadReceiver.
        onDownloadCompleteReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                this@DownloadController.processDownloadReceiver(context, intent)
            }
        }

        downloadStatus = DownloadStatus.DownloadRequired
    }

    private fun openDownloadedAttachment(context: Context, attachmentUri: Uri, attachmentMimeType: String) {
        try {
            // check if file is on local storage, we will have to use a content uri
            val contentUri = if (attachmentUri.scheme == ContentResolver.SCHEME_FILE) {
                // File-scheme URIs become content URIs through the FileProvider whose authority is
                // the package name plus .provider; other schemes are passed on unchanged.
                val file = File(attachmentUri.path)
                FileProvider.getUriForFile(context, "${getAppPackageName()}$PROVIDER_SUFFIX", file)
            } else {
                attachmentUri
            }

            // open the downloaded file in a viewer app
            val openIntent = Intent(Intent.ACTION_VIEW)
            openIntent.setDataAndType(contentUri, attachmentMimeType)
            // Read permission lets the viewer open the content URI, and NEW_TASK allows starting
            // an activity from a non-activity context such as the one given to the receiver.
            openIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } catch (e: Exception) {
            // Any failure, such as no installed app handling the MIME type, is logged with the URI
            // and otherwise ignored.
            Log.log(LogLevel.WARN, "Unable to open downloaded file", e, Log.createExtraParam(Log.ExtraParam.url, attachmentUri.toString()))
        }
    }

    /**
     * Returns null for invalid data; otherwise the title is data.title, or the URI path when that
     * is null.
     */
    private fun buildDownloadManagerRequest(data: DownloadData): DownloadManager.Request? {
        val uri: Uri? = getValidDataUri(data)

        if(uri == null) return null

        val title = data.title ?: uri.path

        //determine the download file location
        val request = DownloadManager.Request(uri)
        .setTitle(title)
        .setMimeType(data.mimeType)
        .setNotificationVisibility(1) //DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED

        // From Android Q the file goes to the app's own external Downloads folder, named after the
        // URI's last path segment; if that folder is unavailable no destination is set. Earlier
        // versions use the public Downloads folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // store the download in app external storage
            getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let {
                val downloadPath = "$URI_FILE_PROTOCOL${it.path}${File.separator}${uri.lastPathSegment}"
                request.setDestinationUri(Uri.parse(downloadPath))
            }
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
        }

        // Cookies, when present, are sent as a Cookie request header.
        data.cookies?.let { request.addRequestHeader(COOKIE_HEADER, it) }

        return request
    }

    private fun getAppContext() : Context = AppDepComponent.getComponentDep().appContext

    private fun getAppPackageName() :String = getAppContext().packageName

    private fun getDownloadManager() : DownloadManager = getAppContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * The URL is parsed only when data.isValid is true.
     */
    private fun getValidDataUri(data: DownloadData) : Uri? = if(data.isValid) Uri.parse(data.url) else null

    private fun processDownload(downloadData: DownloadData){

        // Invalid data is dropped with no event; valid data waits for the permission check, and a
        // denied result does nothing.
        getValidDataUri(downloadData)?.let {
            val listener = object : StoragePermissionChecker.PermissionResultListener{
                override fun onComplete(hasPermission: Boolean) {
                    if(hasPermission){
                        requestDownload(downloadData)
                    }
                }
            }

            permissionsProvider.doPermissionsCheck(listener)
        }

    }

    /**
     * Only ACTION_DOWNLOAD_COMPLETE broadcasts are handled; anything else leaves the counter
     * untouched.
     */
    private fun processDownloadReceiver(context: Context, intent: Intent){
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // get the download ID from the event intent
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

            val query = DownloadManager.Query()
            query.setFilterById(id)
            // The query cursor may be null; use closes it once read.
            val downloadCursor = getDownloadManager().query(query)

            // if the download is found and was successful, show it
            downloadCursor?.use {
                // Only a successful download is opened. A failed or unknown id opens nothing, but
                // it still counts as finished below.
                if (it.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL == it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))) {

                    // get info about the download so we know what to open
                    val attachmentLocalUriStr = it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    val attachmentMimeType: String = it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
                    val attachmentLocalUri = Uri.parse(attachmentLocalUriStr)

                    openDownloadedAttachment(context, attachmentLocalUri, attachmentMimeType)
                }
            }

            // The receiver stays registered while downloads are pending. requestDownload registers
            // it again for the next one.
            if (--pendingDownloads == 0) {
                // Example: with two pending downloads, the first completion drops the count to 1
                // and keeps the receiver, the second drops it to 0 and unregisters it.
                context.unregisterReceiver(onDownloadCompleteReceiver)
            }

            // set downloadStatus to Downloaded
            UIEventMessage_Download<DownloadData?>(UIEventMessageType.DOWNLOAD_ON_DOWNLOAD_COMPLETE, null)
        }
    }

    private fun requestDownload(data: DownloadData){
        // set downloadStatus to Downloading, register downloadCompleteReceiver
        UIEventMessage_Download<Nothing?>(UIEventMessageType.DOWNLOAD_ON_DOWNLOAD_STARTED, null)

        // Post-increment tests the old value, so only the step from 0 to 1 registers the receiver;
        // later requests share that registration.
        if (pendingDownloads++ == 0) {
            getAppContext().registerReceiver(onDownloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }

        val request = buildDownloadManagerRequest(data)

        // A null request, from invalid data, is not enqueued.
        request?.let {
            getDownloadManager().enqueue(request)
        }
    }

    /**
     * downloadStatus starts as DownloadRequired and changes only here, driven by the event types
     * in handleIncomingEvents.
     */
    private fun updateStatus(status: DownloadStatus){ downloadStatus = status }

    override fun handleIncomingEvents() {
        // Drains every queued event; each one is also passed to the base handler after its own
        // case, including types this class ignores.
        while(hasUIEvents()) {
            val uiEvent = getUiEvent()
            when(uiEvent.uiEventType) {
                UIEventMessageType.DOWNLOAD_START_DOWNLOAD -> {
                    // A start event without download data is skipped.
                    val data = (uiEvent as UIEventMessage_Download<*>).downloadData
                    data?.let {
                        processDownload(it)
                    }
                }
                UIEventMessageType.DOWNLOAD_ON_DOWNLOAD_STARTED -> updateStatus(DownloadStatus.DownloadInProgress) // set status downloading
                UIEventMessageType.DOWNLOAD_ON_DOWNLOAD_COMPLETE -> updateStatus(DownloadStatus.DownloadCompleted) // set status completed
                else -> {
                }
            }
            super.handleIncomingEvents(uiEvent)
        }

    }

    override fun isShutdownRequired(): Boolean = true

    /**
     * Receives UIEventMessage_Download events through EventBus and only queues them;
     * handleIncomingEvents processes them later.
     */
    @Subscribe
    fun onEventMessage(download: UIEventMessage_Download<*>) {
        addToUIEventQueue(download)
    }

    companion object {
        private const val COOKIE_HEADER = "Cookie"
        private const val PROVIDER_SUFFIX = ".provider"
        private const val URI_FILE_PROTOCOL = "file://"
    }
}
