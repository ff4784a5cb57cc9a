/* Stand-in for the Analysys analytics SDK (not served by Maven Central): logs what it is given. */
package com.analysys;

public class AnalysysConfig {
    private String appKey;
    private String channel;
    private boolean autoProfile;
    private boolean autoInstallation;
    private EncryptEnum encryptType = EncryptEnum.EMPTY;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAutoProfile(boolean autoProfile) {
        this.autoProfile = autoProfile;
    }

    public void setAutoInstallation(boolean autoInstallation) {
        this.autoInstallation = autoInstallation;
    }

    public void setEncryptType(EncryptEnum encryptType) {
        this.encryptType = encryptType;
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + " channel=" + channel + " autoProfile=" + autoProfile
                + " autoInstallation=" + autoInstallation + " encrypt=" + encryptType;
    }
}
