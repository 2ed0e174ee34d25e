/*
 * Maps an integer style code to a newly built ad view. Two parallel families exist: selectAdView
 * returns a ViewProvider for interaction-type styles, and selectContainerAd returns an AdStyle for
 * native and news container styles. The create methods are the entry points and always pass
 * allowFallback as true. With that flag, an ad that has no image urls and no media view gets a
 * fixed fallback class whatever style was asked for. Every branch also measures its own wall-clock
 * time and may print it; that output never changes which object is returned.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds no fields and every method is static, so it keeps no state between calls and each call
 * constructs a fresh view bound to the given Context and parent ViewGroup.
 */
public class AdViewFactory {
    /**
     * Builds a container-style view for the given type code by delegating to selectContainerAd
     * with allowFallback set to true, so an ad with no image urls and no media view always gets
     * NativeNoBannerAdView here. A null ad skips that check and is resolved by type alone.
     */
    public static AdStyle createContainerAd(int type, Context context, ViewGroup container, AdBase<?> ad) {
        // The timing pattern here repeats in every method: take System.currentTimeMillis before
        // the work, subtract afterwards, and print the elapsed value together with a decoded
        // suffix only when it exceeds the fixed constant.
        long startMillis = System.currentTimeMillis();
        AdStyle selectContainerAd = selectContainerAd(type, context, container, ad, true);
        long elapsed = System.currentTimeMillis() - startMillis;
        // This comparison only decides whether to print; the result of selectContainerAd is
        // returned unchanged either way, so this block can be edited without touching view
        // selection.
        if (elapsed > 1713165075134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return selectContainerAd;
    }

    /**
     * Picks the interaction-style view class for a style code. First it applies the empty-content
     * fallback, then an if chain for 25, 26, 33 and 50, then nested switches for 6 to 9 and 16 to
     * 20, and anything else lands on NativeInteractionView. adBase is read only by the fallback
     * check and is never handed to the view constructors, which receive just the context and
     * parent.
     */
    public static ViewProvider selectAdView(int style, Context context, ViewGroup viewGroup, AdBase<?> adBase, boolean allowFallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three conditions must hold for the fallback. The adBase != null test comes before
        // isEmptyConfig because that helper dereferences its argument without a null check.
        // Example: allowFallback true, an ad with an empty url list and a null media view, style 7
        // gives InteractionStyle6View, not SplashAdView. The same ad with style 7 and
        // allowFallback false gives SplashAdView.
        if (allowFallback && adBase != null && isEmptyConfig(adBase)) {
            // The fallback builds the same class that style 16 maps to, so an empty ad looks
            // exactly like a style 16 request.
            InteractionStyle6View interactionStyle6View = new InteractionStyle6View(context, viewGroup);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075134L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return interactionStyle6View;
        } else if (style != 25) {
            if (style != 26) {
                if (style != 33) {
                    if (style != 50) {
                        // Covers 6 to 9 directly. Every other value passes to the nested switch in
                        // the default branch, so for example style 12 falls through both switches
                        // to the final default.
                        switch (style) {
                            case 6:
                                // Style 6 maps to InteractionViewHolder; like every branch it
                                // returns immediately, so there is no fall-through between cases.
                                InteractionViewHolder interactionViewHolder = new InteractionViewHolder(context, viewGroup);
                                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis3 > 1713165075134L) {
                                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return interactionViewHolder;
                            case 7:
                                // The local is named nativeAdViewHolder4, but the object built and
                                // returned for style 7 is a SplashAdView; go by the constructed
                                // type when tracing this case.
                                SplashAdView nativeAdViewHolder4 = new SplashAdView(context, viewGroup);
                                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis4 > 1713165075134L) {
                                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeAdViewHolder4;
                            case 8:
                                // Style 8 builds NativeInteractionHolder, which is a different
                                // class from the NativeInteractionView used by the final default
                                // branch.
                                NativeInteractionHolder nativeInteractionHolder = new NativeInteractionHolder(context, viewGroup);
                                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis5 > 1713165075134L) {
                                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return nativeInteractionHolder;
                            case 9:
                                // Style 9 returns InteractionAd. Because the method's return type
                                // is ViewProvider, each class built in this method must be
                                // assignable to ViewProvider, and any new case must keep that.
                                InteractionAd interactionAd = new InteractionAd(context, viewGroup);
                                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis6 > 1713165075134L) {
                                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                                }
                                return interactionAd;
                            default:
                                // The second switch handles only 16 to 20. The values 10 to 15 and
                                // 21 to 24 are not listed in either switch and resolve to the
                                // default below.
                                switch (style) {
                                    case 16:
                                        // Style 16 produces the same class as the empty-content
                                        // fallback above, so requesting 16 and having empty
                                        // content are visually the same outcome.
                                        InteractionStyle6View interactionStyle6View = new InteractionStyle6View(context, viewGroup);
                                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                                        if (currentTimeMillis7 > 1713165075134L) {
                                            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionStyle6View;
                                    case 17:
                                        // Style 17 maps to InteractionAdView2. Style 20 maps to
                                        // InteractionAdView and style 25 to InteractionAdView3, so
                                        // the numeric suffixes do not follow the style codes.
                                        InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, viewGroup);
                                        long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                                        if (currentTimeMillis8 > 1713165075134L) {
                                            System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionAdView2;
                                    case 18:
                                        // Style 18 builds InteractionStyle8View and style 19
                                        // builds InteractionStyle9View, one class per code with no
                                        // parameters beyond context and parent.
                                        InteractionStyle8View interactionStyle8View = new InteractionStyle8View(context, viewGroup);
                                        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                                        if (currentTimeMillis9 > 1713165075134L) {
                                            System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionStyle8View;
                                    case 19:
                                        InteractionStyle9View interactionStyle9View = new InteractionStyle9View(context, viewGroup);
                                        long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                                        if (currentTimeMillis10 > 1713165075134L) {
                                            System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionStyle9View;
                                    case 20:
                                        // Style 20 is the last explicit interaction code in the
                                        // switches. Codes from 21 upward, apart from 25, 26, 33
                                        // and 50, go to the default.
                                        InteractionAdView interactionAdView = new InteractionAdView(context, viewGroup);
                                        long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                                        if (currentTimeMillis11 > 1713165075134L) {
                                            System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return interactionAdView;
                                    default:
                                        // This is the catch-all for every unlisted code. Examples
                                        // are 0, 1, 10, 21, 34, 57 and any negative value, so an
                                        // unknown or mistyped code still yields a view rather than
                                        // null or an exception.
                                        NativeInteractionView nativeInteractionView = new NativeInteractionView(context, viewGroup);
                                        long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                                        if (currentTimeMillis12 > 1713165075134L) {
                                            System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                                        }
                                        return nativeInteractionView;
                                }
                        }
                    } else {
                        // Reached only for style 50, via the innermost else of the if chain.
                        InteractionStyle14AdView interactionStyle14AdView = new InteractionStyle14AdView(context, viewGroup);
                        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis13 > 1713165075134L) {
                            System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return interactionStyle14AdView;
                    }
                } else {
                    // Reached only for style 33. Styles 25 and 26 have already been ruled out by
                    // the two outer conditions.
                    IconAdView iconAdView = new IconAdView(context, viewGroup);
                    long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis14 > 1713165075134L) {
                        System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return iconAdView;
                }
            } else {
                // Reached only for style 26; the else of the style != 26 test.
                NativeCountdownView nativeCountdownView = new NativeCountdownView(context, viewGroup);
                long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis15 > 1713165075134L) {
                    System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeCountdownView;
            }
        } else {
            // Reached only for style 25, the first value tested, via the outermost else.
            InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, viewGroup);
            long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis16 > 1713165075134L) {
                System.out.println(currentTimeMillis16 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return interactionAdView3;
        }
    }

    /**
     * The entry point for interaction views. It delegates to selectAdView with allowFallback set
     * to true, so a non-null ad with no image urls and no media view always yields
     * InteractionStyle6View, whatever style it is given.
     */
    public static ViewProvider createAdView(int style, Context context, ViewGroup viewGroup, AdBase<?> adBase) {
        long currentTimeMillis = System.currentTimeMillis();
        // Because the flag is fixed at true here, callers who need the style honoured regardless
        // of content must call selectAdView directly with false.
        ViewProvider selectAdView = selectAdView(style, context, viewGroup, adBase, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075134L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return selectAdView;
    }

    // true when the ad has neither image urls nor a media view
    private static boolean isEmptyConfig(@NonNull AdBase<?> adBase) {
        // The timing here wraps only the emptiness check and does not alter the boolean returned.
        long currentTimeMillis = System.currentTimeMillis();
        // The evaluation short-circuits in this order. A non-empty url list makes the left side
        // false and getMediaView is not called. Example: urls null and media view null gives true.
        // Urls empty and a media view present gives false. Urls with one entry gives false.
        // getImageUrls may be called twice, once for the null test and once for isEmpty.
        boolean empty = (adBase.getImageUrls() == null || adBase.getImageUrls().isEmpty()) && adBase.getMediaView() == null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075134L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return empty;
    }

    /**
     * Picks the container-style class for a style code. It first applies the empty-content
     * fallback, then an if chain for 1, 3, 4, 10 and 11, then nested switches for 13 to 15, 21 to
     * 24, 34 to 49 and 55 to 57, and NativeAdView3 is the default for everything else. Only style
     * 4 reads adBase beyond the fallback, to count its image urls.
     */
    public static AdStyle selectContainerAd(int style, Context context, ViewGroup viewGroup, AdBase<?> adBase, boolean allowFallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // This mirrors the guard in selectAdView. With allowFallback true and a non-null ad
        // lacking both image urls and a media view, every style code returns NativeNoBannerAdView.
        // Example: style 4 with an empty url list and no media view never reaches the multi-image
        // test.
        if (allowFallback && adBase != null && isEmptyConfig(adBase)) {
            // This is the same class that style 15 builds, so an empty ad renders as a style 15
            // container.
            NativeNoBannerAdView nativeNoBannerAdView = new NativeNoBannerAdView(context, viewGroup);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075134L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeNoBannerAdView;
        }
        // The five values tested by this chain, 1, 3, 4, 10 and 11, are resolved before any
        // switch. A case for them added to a switch would be unreachable.
        if (style != 1) {
            if (style != 3) {
                if (style != 4) {
                    if (style != 10) {
                        if (style != 11) {
                            // Handles 13 to 15 first. Any other value passes to the next switch,
                            // and values not matched there cascade to the innermost default.
                            switch (style) {
                                case 13:
                                    // Style 13 maps to NativeAdViewHolder. The numbered holder
                                    // variants 2, 3, 5 and 6 belong to styles 56, 45, 46 and 39
                                    // respectively.
                                    NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, viewGroup);
                                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis3 > 1713165075134L) {
                                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdViewHolder;
                                case 14:
                                    // Style 14 returns NativeAdStyleView. Since the return type is
                                    // AdStyle, every class built here must be assignable to
                                    // AdStyle.
                                    NativeAdStyleView nativeAdStyleView = new NativeAdStyleView(context, viewGroup);
                                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis4 > 1713165075134L) {
                                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeAdStyleView;
                                case 15:
                                    // Requesting 15 explicitly gives the same class as the
                                    // empty-content fallback, even when the ad has images.
                                    NativeNoBannerAdView nativeNoBannerAdView2 = new NativeNoBannerAdView(context, viewGroup);
                                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis5 > 1713165075134L) {
                                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                                    }
                                    return nativeNoBannerAdView2;
                                default:
                                    switch (style) {
                                        case 21:
                                            // Styles 21 and 22 share NativeAdHolder and differ
                                            // only in the third constructor argument, 3 for 21 and
                                            // 2 for 22; the meaning of that argument is defined by
                                            // NativeAdHolder.
                                            NativeAdHolder nativeAdHolder = new NativeAdHolder(context, viewGroup, 3);
                                            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis6 > 1713165075134L) {
                                                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return nativeAdHolder;
                                        case 22:
                                            NativeAdHolder nativeAdHolder2 = new NativeAdHolder(context, viewGroup, 2);
                                            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis7 > 1713165075134L) {
                                                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return nativeAdHolder2;
                                        case 23:
                                            // Styles 23 and 24 share MarqueeAdView with the third
                                            // argument reversed relative to 21 and 22: 23 passes 2
                                            // and 24 passes 3.
                                            MarqueeAdView marqueeAdView = new MarqueeAdView(context, viewGroup, 2);
                                            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis8 > 1713165075134L) {
                                                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return marqueeAdView;
                                        case 24:
                                            MarqueeAdView marqueeAdView2 = new MarqueeAdView(context, viewGroup, 3);
                                            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis9 > 1713165075134L) {
                                                System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[0], new byte[0]));
                                            }
                                            return marqueeAdView2;
                                        default:
                                            // Covers the contiguous range 34 to 49, one distinct
                                            // class per code. Codes 25 to 33 and 50 to 54 are not
                                            // listed and resolve to NativeAdView3.
                                            switch (style) {
                                                case 34:
                                                    NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, viewGroup);
                                                    long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis10 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsNativeAdView;
                                                case 35:
                                                    // Style 35 maps to NewsSingleImageAdView, which is
                                                    // distinct from NewsSingleImgAdView (style 48) and
                                                    // NewsSingleNativeAdView (style 42); the similar
                                                    // names map to separate codes.
                                                    NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, viewGroup);
                                                    long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis11 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsSingleImageAdView;
                                                case 36:
                                                    // The local is named newsAdViewHolder, but style 36
                                                    // builds and returns an AdBannerLayout.
                                                    AdBannerLayout newsAdViewHolder = new AdBannerLayout(context, viewGroup);
                                                    long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis12 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsAdViewHolder;
                                                case 37:
                                                    // Style 37 maps to NewsAdView. The news family here
                                                    // spans 34, 35, 37, 42, 47, 48 and 49, plus 3 and 4
                                                    // from the if chain.
                                                    NewsAdView newsAdView = new NewsAdView(context, viewGroup);
                                                    long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis13 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsAdView;
                                                case 38:
                                                    // Style 38 builds NativeAdStyle16Holder and style 40
                                                    // builds NativeAdStyle18View; the digits in these
                                                    // names do not match the style codes.
                                                    NativeAdStyle16Holder nativeAdStyle16Holder = new NativeAdStyle16Holder(context, viewGroup);
                                                    long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis14 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdStyle16Holder;
                                                case 39:
                                                    NativeAdViewHolder6 nativeAdViewHolder6 = new NativeAdViewHolder6(context, viewGroup);
                                                    long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis15 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdViewHolder6;
                                                case 40:
                                                    NativeAdStyle18View nativeAdStyle18View = new NativeAdStyle18View(context, viewGroup);
                                                    long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis16 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis16 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdStyle18View;
                                                case 41:
                                                    // Style 41 returns NativeAdBannerView and style 43
                                                    // returns BannerNativeAdView, two different classes
                                                    // with similar names.
                                                    NativeAdBannerView nativeAdBannerView = new NativeAdBannerView(context, viewGroup);
                                                    long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis17 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis17 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdBannerView;
                                                case 42:
                                                    NewsSingleNativeAdView newsSingleNativeAdView = new NewsSingleNativeAdView(context, viewGroup);
                                                    long currentTimeMillis18 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis18 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis18 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsSingleNativeAdView;
                                                case 43:
                                                    BannerNativeAdView bannerNativeAdView = new BannerNativeAdView(context, viewGroup);
                                                    long currentTimeMillis19 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis19 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis19 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return bannerNativeAdView;
                                                case 44:
                                                    // Style 44 maps to NativeAdView2, which is separate
                                                    // from NativeAdView3, the class used by the final
                                                    // default.
                                                    NativeAdView2 nativeAdView2 = new NativeAdView2(context, viewGroup);
                                                    long currentTimeMillis20 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis20 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis20 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdView2;
                                                case 45:
                                                    NativeAdViewHolder3 nativeAdViewHolder3 = new NativeAdViewHolder3(context, viewGroup);
                                                    long currentTimeMillis21 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis21 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis21 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdViewHolder3;
                                                case 46:
                                                    NativeAdViewHolder5 nativeAdViewHolder5 = new NativeAdViewHolder5(context, viewGroup);
                                                    long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis22 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return nativeAdViewHolder5;
                                                case 47:
                                                    // Style 47 maps to NewsStyleAdHolder and style 49 to
                                                    // NewsNativeAdView2, which is the numbered variant
                                                    // of the style 34 class.
                                                    NewsStyleAdHolder newsStyleAdHolder = new NewsStyleAdHolder(context, viewGroup);
                                                    long currentTimeMillis23 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis23 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis23 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsStyleAdHolder;
                                                case 48:
                                                    NewsSingleImgAdView newsSingleImgAdView = new NewsSingleImgAdView(context, viewGroup);
                                                    long currentTimeMillis24 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis24 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis24 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsSingleImgAdView;
                                                case 49:
                                                    NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, viewGroup);
                                                    long currentTimeMillis25 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis25 > 1713165075134L) {
                                                        System.out.println(currentTimeMillis25 + StringDecoder.decode(new byte[0], new byte[0]));
                                                    }
                                                    return newsNativeAdView2;
                                                default:
                                                    // The last switch handles only 55 to 57. Codes 50 to
                                                    // 54 and anything above 57 fall to the default
                                                    // below.
                                                    switch (style) {
                                                        case 55:
                                                            // The local is named nativeAdViewHolder7, but style
                                                            // 55 builds and returns an OverlayAdView.
                                                            OverlayAdView nativeAdViewHolder7 = new OverlayAdView(context, viewGroup);
                                                            long currentTimeMillis26 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis26 > 1713165075134L) {
                                                                System.out.println(currentTimeMillis26 + StringDecoder.decode(new byte[0], new byte[0]));
                                                            }
                                                            return nativeAdViewHolder7;
                                                        case 56:
                                                            NativeAdViewHolder2 nativeAdViewHolder2 = new NativeAdViewHolder2(context, viewGroup);
                                                            long currentTimeMillis27 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis27 > 1713165075134L) {
                                                                System.out.println(currentTimeMillis27 + StringDecoder.decode(new byte[0], new byte[0]));
                                                            }
                                                            return nativeAdViewHolder2;
                                                        case 57:
                                                            // Style 57 uses NativeAdStyle29, the one class
                                                            // imported from the
                                                            // com.talratra.guang.pack.view.style package rather
                                                            // than resolved from this package.
                                                            NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, viewGroup);
                                                            long currentTimeMillis28 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis28 > 1713165075134L) {
                                                                System.out.println(currentTimeMillis28 + StringDecoder.decode(new byte[0], new byte[0]));
                                                            }
                                                            return nativeAdStyle29;
                                                        default:
                                                            // This is the catch-all for unlisted codes. Examples
                                                            // are 0, 2, 5, 12, 25, 50 and 58. Style 50 therefore
                                                            // means InteractionStyle14AdView in selectAdView but
                                                            // NativeAdView3 here, so the same number means
                                                            // different things in the two families.
                                                            NativeAdView3 nativeAdView3 = new NativeAdView3(context, viewGroup);
                                                            long currentTimeMillis29 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis29 > 1713165075134L) {
                                                                System.out.println(currentTimeMillis29 + StringDecoder.decode(new byte[0], new byte[0]));
                                                            }
                                                            return nativeAdView3;
                                                    }
                                            }
                                    }
                            }
                        } else {
                            // Reached only for style 11. The local is named nativeAdStyle11View,
                            // but the returned class is NativeAdStyle6View.
                            NativeAdStyle6View nativeAdStyle11View = new NativeAdStyle6View(context, viewGroup);
                            long currentTimeMillis30 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis30 > 1713165075134L) {
                                System.out.println(currentTimeMillis30 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return nativeAdStyle11View;
                        }
                    } else {
                        // Reached only for style 10. The local is named nativeAdStyle10View, but
                        // the returned class is NativeAdStyle5Holder.
                        NativeAdStyle5Holder nativeAdStyle10View = new NativeAdStyle5Holder(context, viewGroup);
                        long currentTimeMillis31 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis31 > 1713165075134L) {
                            System.out.println(currentTimeMillis31 + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return nativeAdStyle10View;
                    }
                } else if (adBase != null && adBase.getImageUrls() != null && adBase.getImageUrls().size() > 1) {
                    NativeAdStyle4ViewHolder newsMultiImageAdView = new NativeAdStyle4ViewHolder(context, viewGroup);
                    long currentTimeMillis32 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis32 > 1713165075134L) {
                        System.out.println(currentTimeMillis32 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return newsMultiImageAdView;
                } else {
                    // This is the single-image or no-image path for style 4, and it uses the same
                    // class that style 3 always gets.
                    NewsStyle3AdView newsStyle3AdView = new NewsStyle3AdView(context, viewGroup);
                    long currentTimeMillis33 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis33 > 1713165075134L) {
                        System.out.println(currentTimeMillis33 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return newsStyle3AdView;
                }
            } else {
                // Style 3 always builds NewsStyle3AdView regardless of image count. Only style 4
                // switches to the multi-image layout.
                NewsStyle3AdView newsStyle3AdView2 = new NewsStyle3AdView(context, viewGroup);
                long currentTimeMillis34 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis34 > 1713165075134L) {
                    System.out.println(currentTimeMillis34 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return newsStyle3AdView2;
            }
        } else {
            // Reached only for style 1, the first value tested, via the outermost else.
            NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder(context, viewGroup);
            long currentTimeMillis35 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis35 > 1713165075134L) {
                System.out.println(currentTimeMillis35 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeAdViewBinder;
        }
    }
}
