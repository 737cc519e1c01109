/*
 * Reports country code validation: a result with a success flag, or a failure.
 */
package app.config2;

public interface CountryCodeListener {
	void onCountryCodeValidated(boolean success);

	void onCountryCodeFailure();

}
