package app.version2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.download_provider.DownloadStatus;

/**
 * Stateless facade. Every call looks the provider up again through AppDepComponent, so a replaced
 * orchestrator interface is picked up without recreating this helper.
 */
public final class VersionUpdateHelper {

	/**
	 * Get the version update provider from the orchestrator interface.
	 */
	private VersionUpdateProvider getVersionUpdateProviderInterface() {
		return AppDepComponent.getComponentDep().getOrchestratorInterface().getVersionUpdateProviderInterface();
	}

	/**
	 * Get the version update description message.
	 *
	 * @return [String?] The message to present to the user.
	 */
	public String getDescription() {
		return getVersionUpdateProviderInterface().getDescription();
	}

	/**
	 * Get the current version update status.
	 *
	 */
	public DownloadStatus getVersionUpdateStatus() {
		return getVersionUpdateProviderInterface().getVersionUpdateStatus();
	}

	/**
	 * Let the provider process the version update.
	 */
	public void processVersionUpdate() {
		getVersionUpdateProviderInterface().processVersionUpdate();
	}
}
