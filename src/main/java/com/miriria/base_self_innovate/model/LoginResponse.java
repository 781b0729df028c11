package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.SwitchVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * What sign-in answers and the app stores: the user and the switches. An empty one means no user.
 */
public class LoginResponse {
    public UserVo userVo;
    public SwitchVo switchVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }
}
