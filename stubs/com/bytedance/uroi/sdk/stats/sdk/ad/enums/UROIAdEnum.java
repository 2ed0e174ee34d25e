// Stand-in for ByteDance's UROI ad-revenue statistics SDK (not served by a registry): the ad network names it takes.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
