// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by any registry: a
// plain replacement with only the members the project calls. TTAdConstant: the scenes a video is shown in.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
