package app.version2;

import com.calbeza.component.components.download_provider.DownloadStatus;

/**
 * Obtained through the orchestrator interface. VersionUpdateHelper forwards all three calls here
 * unchanged.
 */
public interface VersionUpdateProvider {
	/**
	 * Get the version update description message.
	 *
	 * @return [String?] The message to present to the user.
	 */
	String getDescription();

	/**
	 * Get the current version update status.
	 *
	 * @return Download status.
	 */
	DownloadStatus getVersionUpdateStatus();

	/**
	 * Process the version update.
	 */
	void processVersionUpdate();
}
