package com.syvetor.basis.componentprovider.push;

/** The host app's push module; this app has none, so nothing is asked of it. */
public interface IPushService {
}
