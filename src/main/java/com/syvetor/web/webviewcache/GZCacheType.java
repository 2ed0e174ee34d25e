package com.syvetor.web.webviewcache;

/** How a web page request is cached; the request carries the ordinal in a header (CacheHeaderInterceptor). */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
