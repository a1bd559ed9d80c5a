package com.qq.e.ads.cfg;

/** Plain stand-in for GDT's video ad options (GDT ads are not served). */
public class VideoOption {

    public interface AutoPlayPolicy {
        int WIFI = 0;
        int ALWAYS = 1;
        int NEVER = 2;
    }

    public static class Builder {
        /**
         * Ignored here, unlike GDT's builder, which keeps the policy.
         */
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
