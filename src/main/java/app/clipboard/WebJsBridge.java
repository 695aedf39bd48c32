/*
 * Bridges JavaScript running in an AgentWeb page and the hosting activity, in both directions.
 * Methods marked @JavascriptInterface are called by the page on a WebView thread. Any of them that
 * touch UI, LiveData or navigation post a private helper onto uiHandler, and the helper starts an
 * activity, shows a dialog or forwards to the optional BridgeCallback. Calls back into the page
 * all go through the single JS function callJSAndroid, which receives a JSON text holding funcName
 * and param. The activity, jsAccess and callback fields set in the constructors are shared by
 * every method.
 */
package app.clipboard;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsAccessEntrace;
import com.lxj.fmpop.R;
import com.dorviria.bestwin.appbase.AppBaseActivity;
import com.dorviria.bestwin.appbase.UDApp;
import com.dorviria.bestwin.suview.sdac.acotherac.SBFirst;
import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc;
import com.dorviria.bestwin.suview.ydweb.SJOtherBrowse;
import com.dorviria.bestwin.suview.ydweb.TGMyBrowse;
import com.dorviria.bestwin.uoverall.AppViewModel;
import com.dorviria.bestwin.urdao.UserInfo;

import java.net.URLEncoder;
import java.util.HashMap;

import app.android.ext.ChunkLoggerKt;
import com.lxj.fmpop.Popups;
import app.popup.listener.callback.DismissCallback;
import app.clipboard.crypto.DataCipher;
import lib.app.common.event.model.PageEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge {
    public static final int GoogleRequest = 1002;

    private JsAccessEntrace jsAccess;
    private AppBaseActivity activity;
    private BridgeCallback callback;
    /**
     * Bound to the main looper, so work posted from the WebView's JS thread runs where activities,
     * dialogs and LiveData.setValue may be used.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private boolean enabled = true;

    /**
     * callbackManager may be null; the notify helpers check for that before forwarding, except
     * notifyTip and notifyFinish, which are only posted once a null check has passed.
     */
    public WebJsBridge(AgentWeb agent, AppBaseActivity context, BridgeCallback callbackManager) {
        this.jsAccess = agent.getJsAccessEntrace();
        this.activity = context;
        this.callback = callbackManager;
    }

    public WebJsBridge(JsAccessEntrace agent, AppBaseActivity context, BridgeCallback callbackManager) {
        this.jsAccess = agent;
        this.activity = context;
        this.callback = callbackManager;
    }

    /**
     * Every method here is invoked on the main thread through uiHandler; onTokenReady is raised
     * both by getToken and by getToken2.
     */
    public interface BridgeCallback {
        void onGoHome(int index);
        void onTip(String msg);
        void onRecharge();
        void onShowGame();
        void onFinish();
        void onTokenReady();
    }

    /**
     * Builds {"funcName":functionName,"param":parameter} and hands its text to callJSAndroid; a
     * null or empty parameter becomes "". For example, ("callRefreshInfo", "abc") sends
     * {"funcName":"callRefreshInfo","param":"abc"}. A JSONException is only printed, so the call
     * still goes out with whatever fields were put.
     */
    public void callJsParameter(String functionName, String parameter) {
        if (TextUtils.isEmpty(functionName)) {
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("funcName", functionName);
            if (TextUtils.isEmpty(parameter)) {
                jsonObject.put("param", "");
            } else {
                jsonObject.put("param", parameter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsAccess.quickCallJs("callJSAndroid", jsonObject.toString());
    }

    public void callRefreshInfo() {
        // Appending "" turns a null token into the text "null", which is not empty and so is sent
        // as is rather than as "".
        callJsParameter("callRefreshInfo", UserSession.INSTANCE.getToken() + "");
    }

    @JavascriptInterface
    public void forceClose() {
        ChunkLoggerKt.error("forceClose", "dev");
        uiHandler.post(() -> exitApp());
    }

    /**
     * Pushes the token into the page as callToken instead of returning it, then posts onTokenReady
     * to run later on the main thread.
     */
    @JavascriptInterface
    public void getToken() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("funcName", "callToken");
            jsonObject.put("param", UserSession.INSTANCE.getToken() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ChunkLoggerKt.error("getToken", "dev");
        jsAccess.quickCallJs("callJSAndroid", jsonObject.toString());

        uiHandler.post(() -> notifyUserReady());
    }

    /**
     * Returns the token synchronously to the page; the onTokenReady notification is queued first
     * and runs later on the main thread.
     */
    @JavascriptInterface
    public String getToken2() {
        uiHandler.post(() -> notifyTokenReady());
        ChunkLoggerKt.error("getToken2", "dev");
        return UserSession.INSTANCE.getToken() + "";
    }

    @JavascriptInterface
    public String getCommon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", new JSONObject(ApiRequestBuilder.INSTANCE.addCommonParams(new HashMap<>())));
            jsonObject.put("funcName", "callCommon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsAccess.quickCallJs("callJSAndroid", jsonObject.toString());
        return new JSONObject(ApiRequestBuilder.INSTANCE.addCommonParams(new HashMap<>())).toString();
    }

    @JavascriptInterface
    public void goHome(int index) {
        uiHandler.post(() -> notifyGoHome(index));
    }

    @JavascriptInterface
    public void initiateRecharge() {
        uiHandler.post(() -> notifyRecharge());
    }

    @JavascriptInterface
    public void openGame(String name, String url) {
        // Empty input and the literal texts "undefined" and "null" are dropped before anything is
        // posted.
        if (TextUtils.isEmpty(url) || url.equals("undefined") || url.equals("null")) {
            return;
        }
        uiHandler.post(() -> openBrowser(name, url));
    }

    @JavascriptInterface
    public void closeCurrent() {
        ChunkLoggerKt.error("关闭当前", "dev");
        uiHandler.post(() -> finishWithCallback());
    }

    @JavascriptInterface
    public void showGame() {
        uiHandler.post(() -> notifyShowGame());
    }

    @JavascriptInterface
    public void sharePicture(String qrCodeData) {
        if (TextUtils.isEmpty(qrCodeData) || qrCodeData.equals("undefined") || qrCodeData.equals("null")) {
            return;
        }
        // Sends the text as EXTRA_TEXT of a text/plain ACTION_SEND through a chooser titled
        // "Share".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, qrCodeData);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    @JavascriptInterface
    public void saveQr(String qrCodeData) {
        if (TextUtils.isEmpty(qrCodeData) || qrCodeData.equals("undefined") || qrCodeData.equals("null")) {
            return;
        }
        // Builds the same text/plain share chooser as sharePicture.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, qrCodeData);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    @JavascriptInterface
    public void goLogin(boolean param) {
        ChunkLoggerKt.error("goLogin", "dev");
        // startLoginActivity clears the stored login before opening SBFirst.
        uiHandler.post(() -> startLoginActivity());
    }

    @JavascriptInterface
    public void refreshInfo() {
        // fetchUserInfo is started from the main thread.
        uiHandler.post(() -> {
            ChunkLoggerKt.error("js->refreshInfo:", "dev");
            UDApp.Companion.getAppViewModel().fetchUserInfo();
        });
    }

    @JavascriptInterface
    public void outLogin() {
        ChunkLoggerKt.error("outLogin", "dev");
        uiHandler.post(() -> handleLogout());
    }

    @JavascriptInterface
    public void shareText(String text) {
        if (TextUtils.isEmpty(text) || text.equals("undefined") || text.equals("null")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    @JavascriptInterface
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url) || url.equals("undefined") || url.equals("null")) {
            return;
        }
        // openExternalUrl launches ACTION_VIEW only if the whole string matches Patterns.WEB_URL;
        // otherwise the call does nothing.
        uiHandler.post(() -> openExternalUrl(url));
    }

    @JavascriptInterface
    public void showDialigTip(String tip) {
        ChunkLoggerKt.error("tip ：" + tip, "dev");
        // Nothing happens unless the hosting activity is the top one. A usable tip posts onTip (if
        // a callback exists) and then the dialog. An empty, "null" or "undefined" tip finishes the
        // activity straight away.
        if (activity == null || !activity.isTopActivity(activity)) {
            return;
        }
        if (!TextUtils.isEmpty(tip) && !tip.equals("null") && !tip.equals("undefined")) {
            if (callback != null) {
                uiHandler.post(() -> notifyTip(tip));
            }
            uiHandler.post(() -> showTipDialog(tip));
        } else {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openService() {
        if (activity == null) {
            return;
        }

        AppViewModel vm = UDApp.Companion.getAppViewModel();
        // Each link of the user-info chain is checked; a gap anywhere, or an empty service URL,
        // ends in the same toast.
        if (vm != null && vm.getUserInfoLiveData() != null && vm.getUserInfoLiveData().getValue() != null
                && vm.getUserInfoLiveData().getValue().getData() != null) {
            UserInfo userInfo = vm.getUserInfoLiveData().getValue()
                    .getData();
            if (userInfo.getCustomer() != null) {
                String kefuUrl = userInfo.getCustomer().getUrl();
                if (!TextUtils.isEmpty(kefuUrl)) {
                    // Fill the user placeholders of the customer service link
                    String serviceUrl = kefuUrl.replace("[user_id]", userInfo.getId())
                            .replace("[user_name]", URLEncoder.encode(userInfo.getName()))
                            .replace("[avatar]", "" + URLEncoder.encode(userInfo.getAvatar()));

                    // With id "42" and name "A B", a link "...?u=[user_id]&n=[user_name]" becomes
                    // "...?u=42&n=A+B", because URLEncoder encodes a space as "+". The link opens
                    // in SJOtherBrowse titled with the app name.
                    Intent intent = new Intent(activity, SJOtherBrowse.class);
                    intent.putExtra("title", activity.getResources().getString(R.string.app_name));
                    intent.putExtra("url", serviceUrl);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Customer service failed to open!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Customer service failed to open!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Customer service failed to open!", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void openInternalUrl(String name, String url) {
        if (TextUtils.isEmpty(url) || url.equals("undefined") || url.equals("null")) {
            return;
        }
        // openInternalBrowser appends "" to name, so a null title arrives as "null".
        uiHandler.post(() -> openInternalBrowser(name, url));
    }

    @JavascriptInterface
    public String generateCiphertext(String jsonData) {
        HashMap<String, String> params = ApiRequestBuilder.INSTANCE.addCommonParams(new HashMap<>());

        if (TextUtils.isEmpty(jsonData) || jsonData.equals("{}") || jsonData.length() < 8) {
            return DataCipher.INSTANCE.encrypt(new JSONObject(params).toString());
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            for (String key : params.keySet()) {
                jsonObject.put(key, params.get(key));
            }
        } catch (JSONException e) {
            return DataCipher.INSTANCE.encrypt(new JSONObject(params).toString());
        }
        return DataCipher.INSTANCE.encrypt(jsonObject.toString());
    }

    @JavascriptInterface
    public String generatePlaintext(String ciphertext) {
        // Null or empty input returns "" without calling decrypt.
        if (TextUtils.isEmpty(ciphertext)) {
            return "";
        }
        return DataCipher.INSTANCE.decrypt(ciphertext);
    }

    private void decodeBase64Image(String base64Data) {
        uiHandler.post(() -> {
            // Treats the text after the first comma as the Base64 payload, as in a
            // "data:...;base64,XXXX" string.
            String[] parts = base64Data.split(",");
            byte[] decodedString = Base64.decode(parts[1], Base64.DEFAULT);
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        });
    }

    private void handleLogout() {
        // On MSGHomeAc this clears the login, publishes PageEvent(2) on the login event and
        // selects tab 0. Any other activity is handed to clearAndOpenHome.
        if (activity instanceof MSGHomeAc) {
            UserSession.INSTANCE.clearLogin();
            UDApp.Companion.getAppLiveData().getLoginEvent().setValue(new PageEvent(2));
            ((MSGHomeAc) activity).selectTab(0);
        } else {
            UDApp.instance.clearAndOpenHome();
        }
    }

    private void exitApp() {
        AppExitHelper.INSTANCE.goHome(activity);
    }

    private void startLoginActivity() {
        UserSession.INSTANCE.clearLogin();
        Intent intent = new Intent(activity, SBFirst.class);
        activity.startActivity(intent);
    }

    private void notifyGoHome(int index) {
        if (callback != null) {
            callback.onGoHome(index);
        }
    }

    private void notifyTip(String msg) {
        // Only reached from showDialigTip after its callback null check.
        callback.onTip(msg + "");
    }

    private void notifyRecharge() {
        if (callback != null) {
            callback.onRecharge();
        }
    }

    private void notifyShowGame() {
        if (callback != null) {
            callback.onShowGame();
        }
    }

    private void finishWithCallback() {
        // onFinish is raised before the activity finishes.
        if (callback != null) {
            callback.onFinish();
        }
        activity.finish();
    }

    private void notifyTokenReady() {
        if (callback != null) {
            callback.onTokenReady();
        }
    }

    private void notifyUserReady() {
        // Raises the same onTokenReady as notifyTokenReady.
        if (callback != null) {
            callback.onTokenReady();
        }
    }

    private void openBrowser(String name, String url) {
        // The intent is built with the application context but started from the activity.
        Intent intent = new Intent(UDApp.instance, TGMyBrowse.class);
        intent.putExtra("title", name + "");
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    private void openExternalUrl(String url) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            activity.startActivity(intent);
        }
    }

    private void openInternalBrowser(String name, String url) {
        Intent intent = new Intent(UDApp.instance, SJOtherBrowse.class);
        intent.putExtra("title", name + "");
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    private void showTipDialog(String message) {
        // The dialog cannot be cancelled or closed by touching outside, and it has no close icon.
        // Its "Close game" button posts onFinish when a callback exists and finishes the activity.
        new Popups.Builder(activity)
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setShowCloseIcon(false)
                .setFullWidth(true)
                .setContent("Tip", message, "", "Close game", new DismissCallback() {
                    @Override
                    public void onDismiss() {
                        if (activity != null) {
                            if (callback != null) {
                                uiHandler.post(() -> notifyFinish());
                            }
                            activity.finish();
                        }
                    }
                }, null, true)
                .show();
    }

    private void notifyFinish() {
        // Only posted after the dialog's callback null check.
        callback.onFinish();
    }
}
