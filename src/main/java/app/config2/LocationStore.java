/*
 * Holds location check state: the performant domain, the country code and three boolean flags, all
 * settable and cleared together through clearLocationData.
 */
package app.config2;

public interface LocationStore {

	String getPerformantDomain();
	void setPerformantDomain(String domain);
	void resetPerformantDomain();
	void setCountryCode(String countryCode);
	boolean getCountryAllowed();
	void setCountryAllowed(boolean allowed);
	boolean getCountryChecked();
	void setCountryChecked(boolean checked);
	boolean getLocationChecked();
	void setLocationChecked(boolean checked);
	void clearLocationData();
}
