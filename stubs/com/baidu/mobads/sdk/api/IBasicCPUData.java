// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. IBasicCPUData: one item of the content feed.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();
    List<String> getSmallImageUrls();
    List<String> getImageUrls();
    String getVUrl();
}
