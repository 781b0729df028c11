/*
 * Holds a single ConfigVo, which its getter returns unchanged.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.ConfigVo;

public class ConfigData {
    public ConfigVo configVo;

    public ConfigVo getConfigVo() {
        return configVo;
    }
}
