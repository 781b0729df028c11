package com.miriria.base_self_innovate.model;

/**
 * Title and text of the account cancellation confirm.
 */
public class LogoutConfig {
    public String logoutTitle;
    public String logoutDesc;

    public String getLogoutTitle() {
        return logoutTitle;
    }

    public String getLogoutDesc() {
        return logoutDesc;
    }
}
