/*
 * Runs one HTTP request as an ICommand and reports the outcome to an ICommandListener. An exec
 * method has the inner TaskFactory build a GET, form POST or JSON POST NetworkingTask bound to
 * this command, then starts it. The task calls back finishedSuccess or finishedFailure. On failure
 * with an activity provider set, the user gets a retry dialog: retry calls the listener's retry,
 * and cancel finishes the activity. The OkHttp client, trust manager and open dialog are static,
 * so all instances share them.
 */
package app.network2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.api.ICommandListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

import app.command.ActivityProvider;
import app.config4.StringResource;
import app.http.HttpFormPostTask;
import app.http.HttpGetTask;
import app.http.HttpJsonPostTask;
import app.net.client.NetClient;

public class NetworkCommand implements ICommand, NetworkCommandCallbacks {

    public static OkHttpClient client = NetClient.Companion.getOkHttpClient();
    /**
     * Static, so only one retry dialog shows at a time across all commands. While it is showing,
     * later failures go straight to the listener.
     */
    private static Dialog dialog;
    private static TrustManager trustManager;

    private NetworkingTask networkingTask;
    private int requestTimeoutInterval;
    private ActivityProvider activityProvider;
    private int attempts = 0;
    /**
     * With attempts starting at 0, a failure prompts while attempts is 0 or 1. Setting attempts to
     * 2 stops further prompting.
     */
    private static int MAX_RETRIES = 1;

    private  static final int RESPONSE_CODE_NO_CONTENT = 204;

    public ICommandListener listener;
    public String result;
    private CommandStatus status;

    @Override
    public void setkRequestTimeout(int kRequestTimeout){
        // The input is in seconds: 30 becomes 30000 ms, which tasks read through
        // getRequestTimeoutInterval.
        requestTimeoutInterval = kRequestTimeout * 1000;
    }

    private Activity getActivity() {
        return activityProvider == null ? null : activityProvider.getActivity();
    }

    @Override
    public void setTestTrustManager(TrustManager testTrustManager) {
        trustManager = testTrustManager;
    }

    @Override
    public void execPostJson(String serverUrl, String jsonStringBody) {
        // The factory assigns networkingTask as a side effect, so it must run before executeTask.
        // Each exec call replaces any previous task.
        new TaskFactory().setupPOSTJsonTask(jsonStringBody);
        networkingTask.executeTask(serverUrl);
    }

    @Override
    public void executeGet(String serverUrl) {
        new TaskFactory().setupGETTask();
        networkingTask.executeTask(serverUrl);
    }

    @Override
    public void execPost(String serverUrl, String dataUrl) {
        new TaskFactory().setupPOSTTask(dataUrl);
        networkingTask.executeTask(serverUrl);
    }

    @Override
    public void setListener(ICommandListener anICommandListener) {
        listener = anICommandListener;
    }

    @Override
    public String readStream(InputStream stream) {
        String line;
        StringBuilder result = new StringBuilder();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return result.toString();
    }

    @Override
    public TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public void setTrustManager(AcceptAllTrustManager acceptAllTrustManager) {
        // This writes the static field, so the change affects every NetworkCommand.
        trustManager = acceptAllTrustManager;
    }

    @SuppressWarnings("unused")
    public static void staticSetTrustManager(TrustManager trustManager) {
        NetworkCommand.trustManager = trustManager;
    }

    @Override
    public void setStatus(CommandStatus commandStatus) {
        status = commandStatus;
    }

    @Override
    public void setIfError(ActivityProvider anActivityProvider) {
        activityProvider = anActivityProvider;
    }

    @Override
    public int getRequestTimeoutInterval(){
        return requestTimeoutInterval;
    }

    @Override
    public CommandStatus getStatus() {
        return status;
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public void finishedSuccess(int responseCode, String result) {
        this.result = result;
        // A 204 response is reported as kSuccessNoContent, and any other code reaching here as
        // kSuccess.
        status = (responseCode == RESPONSE_CODE_NO_CONTENT) ? CommandStatus.kSuccessNoContent : CommandStatus.kSuccess;

        if (null != listener) {
            listener.onFinished(this);
        }
    }

    @Override
    public void finishedFailure(String result) {
        this.result = result;
        this.status = CommandStatus.kFailure;

        // Status and result are set before the retry decision, so the listener sees the failure
        // whether it is called now or after the dialog.
        if (activityProvider != null && attempts <= MAX_RETRIES) {
            promptUserForRetry();
        } else if (null != listener) {
            listener.onFinished(this);
        }
    }

    @Override
    public void promptUserForRetry() {

        // If there is no usable activity or a dialog is already up, attempts is pushed past
        // MAX_RETRIES. The recursive finishedFailure call then reaches the listener instead of
        // looping back here.
        if (activityProvider == null || getActivity() == null || getActivity().isFinishing() || (dialog != null && dialog.isShowing())) {
            attempts = MAX_RETRIES + 1;
            finishedFailure(result);
            return;
        }

        // The dialog is not cancelable, so the user must choose retry or cancel.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(StringResource.NetworkErrorTitle)
                .setMessage(StringResource.NetworkErrorText)
                .setCancelable(false)
                .setPositiveButton(StringResource.NetworkErrorRetry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        listener.retry();
                    }
                })
                .setNegativeButton(StringResource.NetworkErrorCancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        getActivity().finish();
                    }
                })
                .create();
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // showing the dialog failed; pass the failure on to the listener
            attempts = MAX_RETRIES + 1;
            finishedFailure(result);
        }
    }

    @Override
    public void cancel(boolean interruptIfRunning) {
        // Before any exec method has run there is no task, so this does nothing.
        if (null != networkingTask) {
            networkingTask.cancelTask(interruptIfRunning);
        }
    }

    /**
     * The private constructor means only NetworkCommand creates it. Each setup method writes the
     * enclosing command's networkingTask.
     */
    public class TaskFactory {
        private TaskFactory() {}

        public void setupPOSTJsonTask(String jsonStringBody) {
            networkingTask = new HttpJsonPostTask(NetworkCommand.this, jsonStringBody);
        }

        public void setupPOSTTask(String dataUrl) {
            networkingTask = new HttpFormPostTask(NetworkCommand.this, dataUrl);
        }

        public void setupGETTask() {
            networkingTask = new HttpGetTask(NetworkCommand.this);
        }
    }
}
