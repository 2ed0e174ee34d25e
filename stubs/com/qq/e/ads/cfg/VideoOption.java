// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. VideoOption: how a video ad plays.
package com.qq.e.ads.cfg;

public class VideoOption {

    private VideoOption(Builder b) {
    }

    public static class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
