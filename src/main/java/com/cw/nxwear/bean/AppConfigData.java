/*
 * Key/value pair for one app configuration item, as listed by UserConfigBean; the value stays a
 * string, so any numeric or boolean meaning is parsed by the caller.
 */
package com.cw.nxwear.bean;

/**
 * app 配置项, 如 GestureCameraSwitch
 */
public class AppConfigData {

    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
