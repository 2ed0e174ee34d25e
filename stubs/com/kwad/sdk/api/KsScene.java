// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsScene: one ad request (placement id, the server's
// bid answer, the reward's extra data).
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class KsScene {
    final long posId;
    String bidResponse;
    Map<String, String> rewardExtraData = new HashMap<>();

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            if (data != null) scene.rewardExtraData = new HashMap<>(data);
            return this;
        }

        public Builder setBidResponse(String response) {
            scene.bidResponse = response;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
