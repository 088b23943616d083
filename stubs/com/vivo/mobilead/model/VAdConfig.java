package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK, which no registry serves. */
public class VAdConfig {
    private final String mediaId;

    private VAdConfig(Builder builder) {
        mediaId = builder.mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        // The stand-in uses nothing of the device, so the controller is not kept.
        public Builder setCustomController(VCustomController customController) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(this);
        }
    }
}
