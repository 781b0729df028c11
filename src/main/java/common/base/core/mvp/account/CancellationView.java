/*
 * Receives the outcome of CancellationPresenter.cancelAccount: success, or failure with the
 * backend's message.
 */
package common.base.core.mvp.account;

public interface CancellationView {
    void onCancelSuccess();

    void onCancelFailed(String message);
}
