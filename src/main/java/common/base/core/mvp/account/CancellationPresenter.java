/*
 * Sends the stored account and token to the backend "account/cancel" call and reports the outcome
 * to the view held for the presenter's whole life: success carries nothing, failure carries the
 * result's msg.
 */
package common.base.core.mvp.account;

import com.miriria.base_self_innovate.base_network.Backend;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import common.base.core.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels the stored account at the backend and tells the view how it went.
 */
public class CancellationPresenter {
    public final CancellationView view;

    public CancellationPresenter(CancellationView view) {
        this.view = view;
    }

    public void cancelAccount() {
        Map<String, String> params = new HashMap<>();
        // Both values come from AppPrefs and are "" when nothing is stored, so the request is
        // still sent without a signed-in account.
        params.put("account", AppPrefs.getAccount());
        params.put("token", AppPrefs.getToken());
        Backend.post("account/cancel", params, new Backend.Callback() {
            @Override
            public void onResult(NetWordResult result) {
                if (result.isSuccess()) {
                    view.onCancelSuccess();
                } else {
                    view.onCancelFailed(result.msg);
                }
            }
        });
    }
}
