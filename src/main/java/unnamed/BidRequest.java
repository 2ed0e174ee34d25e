/*
 * Describes an ad bid request as plain public fields that fastjson maps to and from JSON, with
 * each key given by its @JSONField name rather than its Java name. The top level carries the
 * request id, a list of impressions, optional currencies, and nested App, Device and ExtInfo
 * objects. Device in turn nests Geo and DeviceExt, and each Imp may hold a Video. Fields marked
 * @Nullable may be left unset, while primitive ints always carry a value.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "imp")
    public List<Imp> imp;

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public ExtInfo extInfo;

    public static class ExtInfo {
        @JSONField(name = "buyer_id")
        public String buyerId;
        /**
         * Boxed Boolean rather than boolean, so an unknown value can stay null instead of
         * defaulting to false.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String sdkVersion;
    }

    public static class Device {
        /**
         * os is the only field with an initial value, taken from StringDecoder, so a new Device
         * carries it unless a caller overwrites it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "ua")
        public String userAgent;

        /**
         * Primitive ints such as height, width and connectionType default to 0 when never set and
         * cannot be null.
         */
        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ext")
        public DeviceExt extension;

        public static class Geo {
            @JSONField(name = "lat")
            public String latitude;
            /**
             * The JSON key is long, a Java keyword, hence the field name longitude; both
             * coordinates are sent as strings.
             */
            @JSONField(name = "long")
            public String longitude;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    public static class Imp {
        @JSONField(name = "id")
        public String impId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "w")
            public int width;

            /**
             * Integer rather than int, so either duration bound can be left null when unset.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }
}
