/*
 * An immutable ErrorInfo for network failures that holds a domain, a code and a description. The
 * Companion Factory builds the two standard cases, an API error and a connection error; each gets
 * a fixed domain, a code from NetErrorCode and a fixed description. The static methods just
 * forward to the Factory. isNetworkConnectionError compares only the code, so any NetworkError
 * with the connection code counts, whatever its domain or text.
 */
package networkerror;

import com.calbeza.net.error.NetErrorCode;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkError implements ErrorInfo {

    /**
     * The marker argument is ignored; it only selects the public constructor, which delegates to
     * the private one.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);

    private static final String NETWORK_API_ERROR = "Network API Error";
    private static final String NETWORK_CONNECTION_ERROR = "Network Connection Error";

    private final String errorDescription;

    private final int errorCode;

    private final String errorDomain;

    public static final NetworkError networkAPIError() {
        return Companion.networkAPIError();
    }

    public static final NetworkError networkConnectionError() {
        return Companion.networkConnectionError();
    }

    /**
     * The domain and the description must not be null; the code is not checked.
     */
    public NetworkError(String str, int i, String str2) {
        Intrinsics.checkNotNullParameter(str, "errorDomain");
        Intrinsics.checkNotNullParameter(str2, "errorDescription");
        this.errorDomain = str;
        this.errorCode = i;
        this.errorDescription = str2;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getErrorDescription() {
        return this.errorDescription;
    }

    @Override
    public String getErrorDomain() {
        return this.errorDomain;
    }

    public final boolean isNetworkConnectionError() {
        return getErrorCode() == NetErrorCode.NetworkConnectionError.getErrorCode();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NetworkError networkAPIError() {
            return new NetworkError("com.example.networkerrordomain", NetErrorCode.NetworkAPIError.getErrorCode(), NetworkError.NETWORK_API_ERROR);
        }

        public final NetworkError networkConnectionError() {
            return new NetworkError("com.example.networkerrordomain", NetErrorCode.NetworkConnectionError.getErrorCode(), NetworkError.NETWORK_CONNECTION_ERROR);
        }
    }

}
