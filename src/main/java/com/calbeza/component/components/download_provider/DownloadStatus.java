/*
 * Three states a download can be in, with no fields or methods.
 */
package com.calbeza.component.components.download_provider;

public enum DownloadStatus {
    DownloadRequired,
    DownloadInProgress,
    DownloadCompleted
}
