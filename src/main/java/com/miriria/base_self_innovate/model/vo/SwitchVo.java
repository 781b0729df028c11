package com.miriria.base_self_innovate.model.vo;

/**
 * Switches that come with sign-in.
 */
public class SwitchVo {
    public boolean hasVipEntrance;

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }
}
