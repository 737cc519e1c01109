/*
 * Checks connectivity through the system ConnectivityManager, obtained from the app context held
 * by AppDep.
 */
package net.melsatia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calbeza.orchestrator.AppDep;

public class NetworkStatus {

    /**
     * 检测网络状态
     *
     * @return true-网络可用, false-网络不可用
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppDep.getDep().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // With no active network the info is null, giving false; a network still connecting counts
        // as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
