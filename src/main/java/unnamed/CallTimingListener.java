/*
 * Listens to OkHttp's per-call network events and reports all but three of them to a static
 * AdSlotRegistry method, passing the request URL captured when the call starts. get() returns a
 * factory that builds a new listener for every Call, so the url field belongs to one call only.
 * callStart must run before the other callbacks for url to be non-null; OkHttp fires it first.
 * Each callback runs the superclass hook first, then any registry call, all inside the same
 * millisecond timing check.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Forwards OkHttp call events, keyed by the request URL, to AdSlotRegistry.
 */
public class CallTimingListener extends EventListener {
    /**
     * Set once in callStart and read by every later callback of this listener; null before that.
     */
    private String url;

    /**
     * Builds a new factory on every call; installed through
     * OkHttpClient.Builder.eventListenerFactory, it gives every Call its own listener.
     */
    public static EventListener.Factory get() {
        // Start stamp in milliseconds from currentTimeMillis, used for the elapsed-time check at
        // the end.
        long nanos=System.currentTimeMillis();
        Factory factory = new Factory() {
               @Override
               public EventListener create(Call call) {
                   long nanos=System.currentTimeMillis();
                   // A new instance per Call keeps the url of one request from leaking into the
                   // events of another running at the same time.
                   CallTimingListener listener = new CallTimingListener();
                   long millis=System.currentTimeMillis()-nanos;
                   // Prints the elapsed value with a decoded suffix only when it is above the
                   // fixed threshold; otherwise nothing happens. Every method here repeats this
                   // check.
                   if (millis > 1713165074655L) {
                       System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
                   return listener;
               }
           };
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Fires once when a successful call has completely ended; it reports the URL stored by
     * callStart.
     */
    @Override
    public void callEnd(Call call) {
        long nanos=System.currentTimeMillis();
        super.callEnd(call);
        AdSlotRegistry.notifyClosed(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires instead of callEnd when the call fails; only the URL is forwarded, not the
     * IOException.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long nanos=System.currentTimeMillis();
        super.callFailed(call, ioe);
        AdSlotRegistry.notifyStarted(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * OkHttp's first event for every call, which is why url is assigned only here.
     */
    @Override
    public void callStart(Call call) {
        long nanos=System.currentTimeMillis();
        super.callStart(call);
        // HttpUrl.toString gives the full URL, query included, so two calls to one endpoint with
        // different queries report different strings.
        url = call.request().url().toString();
        AdSlotRegistry.notifyResumed(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can fire once per connection attempt, so a call that tries several routes or retries may
     * report its URL here more than once.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
                           Proxy proxy, Protocol protocol) {
        long nanos=System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        AdSlotRegistry.notifyRewarded(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the superclass hook and timing run; no registry method is called for a failed attempt,
     * although connectStart has already reported that attempt.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress,
                              Proxy proxy, Protocol protocol,
                              IOException ioe) {
        long nanos=System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
               long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires at the start of each new connection attempt and is skipped entirely when a pooled
     * connection is reused.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress,
                             Proxy proxy) {
        long nanos=System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        AdSlotRegistry.notifyFailed(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acquiring and releasing a connection are not forwarded to the registry.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long nanos=System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long nanos=System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The DNS events fire only when a new connection must resolve a host, so a call on a pooled
     * connection reports neither.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long nanos=System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        AdSlotRegistry.notifyBidded(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long nanos=System.currentTimeMillis();
        super.dnsStart(call, domainName);
        AdSlotRegistry.notifyDismissed(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request body events fire only for requests that carry a body, such as POST; a GET
     * reports neither.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long nanos=System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        AdSlotRegistry.notifyDetached(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long nanos=System.currentTimeMillis();
        super.requestBodyStart(call);
        AdSlotRegistry.notifyPaused(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request header events fire for every request that is sent, including each follow-up
     * after a redirect.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long nanos=System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        AdSlotRegistry.notifyShown(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long nanos=System.currentTimeMillis();
        super.requestHeadersStart(call);
        AdSlotRegistry.notifyLoaded(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires after the response body has been read to the end or closed; byteCount is not
     * forwarded.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long nanos=System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        AdSlotRegistry.notifyClicked(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long nanos=System.currentTimeMillis();
        super.responseBodyStart(call);
        AdSlotRegistry.notifyExposed(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response header events can repeat within one call when OkHttp follows a redirect, since
     * each hop has its own response.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long nanos=System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        AdSlotRegistry.notifyInstalled(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long nanos=System.currentTimeMillis();
        super.responseHeadersStart(call);
        AdSlotRegistry.notifyDownloaded(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The secure-connect events fire only for TLS connections to https URLs, and only when a new
     * connection is made.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long nanos=System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        AdSlotRegistry.notifyAttached(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long nanos=System.currentTimeMillis();
        super.secureConnectStart(call);
        AdSlotRegistry.notifyDestroyed(url);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165074655L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
