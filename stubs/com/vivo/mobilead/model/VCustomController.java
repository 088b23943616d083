package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK, which no registry serves: what the app lets the SDK use. */
public abstract class VCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public VLocation getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanPersonalRecommend() {
        return true;
    }

    public boolean isCanUseImsi() {
        return true;
    }

    public boolean isCanUseApplist() {
        return true;
    }
}
