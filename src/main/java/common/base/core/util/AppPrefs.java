package common.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fmoduleu.video.R;
import com.miriria.base_self_innovate.model.ConfigData;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.LogoutConfig;
import com.miriria.base_self_innovate.model.vo.ConfigVo;

/**
 * The app's stored settings, kept in one SharedPreferences file. init runs in the Application.
 */
public class AppPrefs {
    public static SharedPreferences prefs;
    public static Context context;

    public static void init(Context context) {
        AppPrefs.context = context;
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The saved works as a JSON list of WorkItem, or "" when none were saved.
     */
    public static String getWorksJson() {
        return prefs.getString("works", "");
    }

    public static void saveWorksJson(String json) {
        prefs.edit().putString("works", json).apply();
    }

    /**
     * The stored login response; an empty one (no user) when none is stored.
     */
    public static LoginResponse getLoginResponse() {
        return JsonUtil.GSON.fromJson(prefs.getString("login_response", "{}"), LoginResponse.class);
    }

    public static void saveLoginResponse(LoginResponse loginResponse) {
        prefs.edit().putString("login_response", JsonUtil.GSON.toJson(loginResponse)).apply();
    }

    public static String getAccount() {
        return prefs.getString("account", "");
    }

    public static void saveAccount(String account) {
        prefs.edit().putString("account", account).apply();
    }

    public static String getToken() {
        return prefs.getString("token", "");
    }

    public static void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    /**
     * The account cancellation texts, shipped as the app's settings (values/mine.xml).
     */
    public static LogoutConfig getLogoutConfig() {
        LogoutConfig config = new LogoutConfig();
        config.logoutTitle = context.getString(R.string.logout_title);
        config.logoutDesc = context.getString(R.string.logout_desc);
        return config;
    }

    /**
     * The complaint (contact us) texts, shipped as the app's settings (values/mine.xml).
     */
    public static ConfigData getConfigData() {
        ConfigData data = new ConfigData();
        data.configVo = new ConfigVo();
        data.configVo.complaintTitle = context.getString(R.string.complaint_title);
        data.configVo.complaintContent = context.getString(R.string.complaint_content);
        return data;
    }
}
