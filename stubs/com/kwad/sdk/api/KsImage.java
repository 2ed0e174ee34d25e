// Stand-in for the Kuaishou ad SDK (com.kwad), not served by any registry: a plain replacement with only
// the members the project calls. KsImage: an image of an ad.
package com.kwad.sdk.api;

public class KsImage {
    private final String url;

    KsImage(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }
}
