package app.net.client

import android.app.Application
import app.config4.BuildConfig
import app.cookies.CookieSyncManager
import com.calbeza.component.AppDepComponent
import com.calbeza.orchestrator.AppDep
import okhttp3.OkHttpClient

/**
 * The net library's entry point: builds the one OkHttpClient of the process, whose cookie jar is
 * CookieSyncManager's, so cookies set by any response are seen by the WebViews and the auth code.
 * Callers derive their own clients from okHttpClient with newBuilder().
 */
class NetClient {

    /**
     * The class name of the net library's BuildConfig, for the versions provider.
     */
    val buildConfig: String?
        get() = BuildConfig::class.java.canonicalName

    /**
     * Builds the shared client, then calls onInitialised.
     */
    fun init(application: Application, onInitialised: () -> Unit) {
        okHttpClient = OkHttpClient.Builder()
            .cookieJar(CookieSyncManager.getInstance(application).cookieJar)
            .build()
        onInitialised()
    }

    companion object {
        lateinit var okHttpClient: OkHttpClient
            private set

        /**
         * The host's utility provider, which gives the User-Agent; read at each call, so it needs
         * the UTILITY module only by the time a request is made.
         */
        val netInterface: AppDepComponent.UtilityInterface
            get() = AppDep.getDep().utility
    }
}
