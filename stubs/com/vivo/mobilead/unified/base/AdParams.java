package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK, which no registry serves: the stand-in ads use only the id. */
public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
