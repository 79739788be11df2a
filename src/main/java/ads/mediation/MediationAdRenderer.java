/*
 * Places an already loaded mediated ad, held in adapter.cachedAd.ad, into the renderer's container
 * and reports its clicks and impressions. renderAd switches on the ordinal of the request type,
 * casts the cached object to that network's class, builds or attaches its view, and hands the
 * network a listener built from this renderer and adapter; after the switch the container is made
 * visible. Layout ids, native layouts and click flags from the host decide which parts of a native
 * ad are filled and which take clicks, and bindAdmob and bindFacebook apply the same flags to view
 * holders from MoPub's renderers. The static reportClick and reportImpression take the renderer
 * and adapter explicitly. They keep the adapter's click and impression counters, forward events to
 * the callback and the mediation manager, and can lay a temporary click-blocking overlay over the
 * container.
 */
package ads.mediation;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adcolony.sdk.AdColonyAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiNative;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.nativead.NativeAdAssets;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.squareup.picasso.Picasso;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.VungleNativeAd;

import app.ads.base.AdUtils;
import app.ads.base.BaseAdAdapter;
import app.ui.util.EmptyClickListener;
import app.ui.util.RemoveViewRunnable;
import app.ui.threading.TaskRunner;

import ads.mediation.bridge.AdEventCallback;
import ads.mediation.bridge.AdLayoutIds;
import ads.mediation.bridge.AdMediationManager;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdTimingInfo;
import ads.mediation.bridge.MediationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited state: container receives the ad views, host supplies layout ids, click
 * flags, the activity and the native width, and callback, destroyed, analyticsDisabled,
 * biddingEnabled, adSourceName and currentIndex gate and label the events reported below.
 */
public class MediationAdRenderer extends BaseMediationAdView {

    /**
     * The frame layout goes to the base class unchanged; this class declares no fields of its own.
     */
    public MediationAdRenderer(FrameLayout frameLayout) {
        super(frameLayout);
    }

    /**
     * Each case handles the container its own way: most clear it and add one view, some clear it
     * only once their view exists, and one adds nothing. Ordinals with no case fall straight
     * through to the visibility change. The cached object is cast without a type check, so an
     * ordinal paired with an object of another class throws ClassCastException.
     */
    @Override
    public void renderAd(BaseAdAdapter adapter) {
        // Runs before the switch on every call, whatever the ordinal, so it happens even when a
        // case later leaves the container untouched.
        showFallbackView(adapter.adRequest.type);

        // Cases are ordinals of MediationType.
        // Click flags: 1 main image, 2 headline, 4 body, 8 call to action, 16 icon
        switch (adapter.adRequest.type.ordinal()) {
            // The cached object is an AdMob NativeAd; its parts go into the host's
            // MEDIATION_ADMOB_NATIVE layout and are registered as NativeAdView assets.
            case 8: {
                // Cleared first so the new ad view becomes the only child; views from an earlier
                // render would otherwise stay stacked under it.
                container.removeAllViews();

                com.google.android.gms.ads.nativead.NativeAd admobNative = (com.google.android.gms.ads.nativead.NativeAd) adapter.cachedAd.ad;
                // Context comes from the mediation manager singleton, not from the container, here
                // and in the other inflating cases.
                LayoutInflater inflater = LayoutInflater.from(AdMediationManager.getInstance().getContext());
                // Inflated with a null root and attachToRoot false, so layout params on the XML
                // root are dropped and the params given to container.addView below decide the
                // size. The layout root must be a NativeAdView or the cast throws.
                NativeAdView adView = (NativeAdView) inflater.inflate(host.getNativeLayoutId(MediationType.MEDIATION_ADMOB_NATIVE), null, false);

                // Every lookup below uses ids from the host; headline and body are used without
                // null checks, so a layout lacking either id throws NullPointerException.
                AdLayoutIds layoutIds = host.getLayoutIds();
                TextView headline = adView.findViewById(layoutIds.getHeadlineId());
                TextView body = adView.findViewById(layoutIds.getBodyId());
                ImageView icon = adView.findViewById(layoutIds.getIconId());
                MediaView image = adView.findViewById(layoutIds.getMediaViewId());
                View action = adView.findViewById(layoutIds.getCallToActionId());

                headline.setText(admobNative.getHeadline());
                body.setText(admobNative.getBody());

                // With no icon from the ad, the ImageView keeps whatever the layout gave it.
                if (admobNative.getIcon() != null) {
                    icon.setImageDrawable(admobNative.getIcon().getDrawable());
                }

                // A call-to-action view that is not a text view gets no text, but can still be
                // registered as clickable below.
                if (action instanceof TextView) {
                    ((TextView) action).setText(admobNative.getCallToAction());
                } else if (action instanceof Button) {
                    ((Button) action).setText(admobNative.getCallToAction());
                }

                // Only views passed to the NativeAdView setters become clickable assets. With the
                // flag values listed above, flags 10 (2 + 8) register headline and call to action
                // and leave body and icon as plain views.
                int clickFlags = host.getClickFlags(MediationType.MEDIATION_ADMOB_NATIVE);

                if (AdUtils.hasFlag(clickFlags, 2)) {
                    adView.setHeadlineView(headline);
                }

                if (AdUtils.hasFlag(clickFlags, 4)) {
                    adView.setBodyView(body);
                }

                if (AdUtils.hasFlag(clickFlags, 16)) {
                    adView.setIconView(icon);
                }

                // The media view is registered whatever the flags say, so flag 1 is not read in
                // this case. Its scale type ends as FIT_XY, because the CENTER_CROP set here is
                // overwritten once the media content is assigned.
                image.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                adView.setMediaView(image);

                if (AdUtils.hasFlag(clickFlags, 8)) {
                    adView.setCallToActionView(action);
                }

                image.setMediaContent(admobNative.getMediaContent());
                image.setImageScaleType(ImageView.ScaleType.FIT_XY);
                // setNativeAd comes after every asset view has been assigned, so the NativeAdView
                // has the full set of assets when it binds the ad.
                adView.setNativeAd(admobNative);

                // This listener is kept on cachedAd.eventCallback rather than given to the ad object
                // here.
                adapter.cachedAd.eventCallback = new NativeMediationListener(this, adapter);

                // Full width, height from content, centered; the other native layouts below use
                // the same shape.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(adView, layoutParams);

                break;
            }

            // An AdMob AdView banner is added as it is; its listener is set before it joins the
            // container.
            case 9: {
                container.removeAllViews();

                AdView adView = (AdView) adapter.cachedAd.ad;
                adView.setAdListener(new AdMobBannerListener(this, adapter));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(adView, layoutParams);

                // No impression is reported within this case; DelayedImpressionRunnable gets this
                // renderer and adapter and is queued with a delay of 200 on TaskRunner.
                TaskRunner.runDelayed(200L, new DelayedImpressionRunnable(this, adapter));
                break;
            }

            // Facebook NativeAd: the layout root must be a NativeAdLayout and the media slot a
            // Facebook MediaView, or the casts throw.
            case 1: {
                container.removeAllViews();

                com.facebook.ads.NativeAd fbNative = (com.facebook.ads.NativeAd) adapter.cachedAd.ad;

                AdLayoutIds layoutIds = host.getLayoutIds();
                NativeAdLayout fbView = (NativeAdLayout) LayoutInflater.from(AdMediationManager.getInstance().getContext())
                        .inflate(host.getNativeLayoutId(MediationType.MEDIATION_FACEBOOK_NATIVE), null, false);

                TextView headline = fbView.findViewById(layoutIds.getHeadlineId());
                TextView body = fbView.findViewById(layoutIds.getBodyId());
                ImageView icon = fbView.findViewById(layoutIds.getIconId());
                com.facebook.ads.MediaView image = fbView.findViewById(layoutIds.getMediaViewId());
                View action = fbView.findViewById(layoutIds.getCallToActionId());

                headline.setText(fbNative.getAdHeadline());
                body.setText(fbNative.getAdBodyText());

                // The icon image is the preloaded drawable, used only when the ad reports an icon.
                if (fbNative.getAdIcon() != null) {
                    icon.setImageDrawable(fbNative.getPreloadedIconViewDrawable());
                }

                if (action instanceof TextView) {
                    ((TextView) action).setText(fbNative.getAdCallToAction());
                } else if (action instanceof Button) {
                    ((Button) action).setText(fbNative.getAdCallToAction());
                }

                // The AdChoices control goes into the media view's parent, 18 dp square at the
                // right edge. Only FrameLayout and RelativeLayout parents receive it; with any
                // other parent the AdOptionsView is created but never attached.
                ViewParent adChoicesParent = image.getParent();
                final AdOptionsView adOptionsView = new AdOptionsView(AdMediationManager.getInstance().getContext(), fbNative, fbView);

                if (adChoicesParent instanceof FrameLayout) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            AdUtils.dpToPx(18), AdUtils.dpToPx(18)
                    );
                    layoutParams.gravity = Gravity.RIGHT;
                    FrameLayout frameLayout = (FrameLayout) adChoicesParent;
                    frameLayout.addView(adOptionsView, layoutParams);
                } else if (adChoicesParent instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            AdUtils.dpToPx(18), AdUtils.dpToPx(18)
                    );
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    RelativeLayout frameLayout = (RelativeLayout) adChoicesParent;
                    frameLayout.addView(adOptionsView, layoutParams);
                }

                // The media view is added whatever the flags, so the list holds at least that
                // view; headline, body, icon and call to action join only when their flag is set.
                List<View> clickableViews = new ArrayList<>();
                int clickFlags = host.getClickFlags(MediationType.MEDIATION_ADMOB_NATIVE);

                if (AdUtils.hasFlag(clickFlags, 2)) {
                    clickableViews.add(headline);
                }

                if (AdUtils.hasFlag(clickFlags, 4)) {
                    clickableViews.add(body);
                }

                if (AdUtils.hasFlag(clickFlags, 16)) {
                    clickableViews.add(icon);
                }

                clickableViews.add(image);

                if (AdUtils.hasFlag(clickFlags, 8)) {
                    clickableViews.add(action);
                }

                // The listener is handed to the ad's load config builder before the views are
                // registered.
                fbNative.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this, adapter));
                // fbView is the interaction root, image the media view and icon the icon view,
                // while the list limits which children take clicks. Example: flags 6 (2 + 4) give
                // [headline, body, image].
                fbNative.registerViewForInteraction(fbView, image, icon, clickableViews.size() > 0 ? clickableViews : null);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(fbView, layoutParams);

                break;
            }

            // Facebook NativeBannerAd: there is no main image, and the icon slot is a Facebook
            // MediaView that also serves as the fallback click target.
            case 4: {
                container.removeAllViews();

                NativeBannerAd fbNative = (NativeBannerAd) adapter.cachedAd.ad;

                AdLayoutIds layoutIds = host.getLayoutIds();
                NativeAdLayout fbView = (NativeAdLayout) LayoutInflater.from(AdMediationManager.getInstance().getContext())
                        .inflate(host.getNativeLayoutId(MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER), null, false);

                TextView headline = fbView.findViewById(layoutIds.getHeadlineId());
                TextView body = fbView.findViewById(layoutIds.getBodyId());
                // The cast means the icon id must point at a Facebook MediaView in this layout.
                com.facebook.ads.MediaView icon = fbView.findViewById(layoutIds.getIconId());
                View action = fbView.findViewById(layoutIds.getCallToActionId());

                headline.setText(fbNative.getAdHeadline());
                body.setText(fbNative.getAdBodyText());

                if (action instanceof TextView) {
                    ((TextView) action).setText(fbNative.getAdCallToAction());
                } else if (action instanceof Button) {
                    ((Button) action).setText(fbNative.getAdCallToAction());
                }

                // The view under getAdChoicesId must be a ViewGroup, because the cast to ViewParent
                // throws for any other view. When the id is absent, no options view is added.
                ViewParent adChoicesParent = (ViewParent) fbView.findViewById(layoutIds.getAdChoicesId());

                // A missing id yields null and skips the AdChoices control entirely; a parent that
                // is neither FrameLayout nor RelativeLayout gets an AdOptionsView that is never
                // attached.
                if (adChoicesParent != null) {
                    final AdOptionsView adOptionsView = new AdOptionsView(AdMediationManager.getInstance().getContext(), fbNative, fbView);

                    if (adChoicesParent instanceof FrameLayout) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                AdUtils.dpToPx(18), AdUtils.dpToPx(18)
                        );
                        layoutParams.gravity = Gravity.RIGHT;
                        FrameLayout frameLayout = (FrameLayout) adChoicesParent;
                        frameLayout.addView(adOptionsView, layoutParams);
                    } else if (adChoicesParent instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                AdUtils.dpToPx(18), AdUtils.dpToPx(18)
                        );
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        RelativeLayout frameLayout = (RelativeLayout) adChoicesParent;
                        frameLayout.addView(adOptionsView, layoutParams);
                    }
                }

                // Flags 0 add nothing here, so the check below inserts the icon and registration
                // never gets an empty list.
                List<View> clickableViews = new ArrayList<>();
                int clickFlags = host.getClickFlags(MediationType.MEDIATION_ADMOB_NATIVE);

                if (AdUtils.hasFlag(clickFlags, 2)) {
                    clickableViews.add(headline);
                }

                if (AdUtils.hasFlag(clickFlags, 4)) {
                    clickableViews.add(body);
                }

                if (AdUtils.hasFlag(clickFlags, 16)) {
                    clickableViews.add(icon);
                }

                if (AdUtils.hasFlag(clickFlags, 8)) {
                    clickableViews.add(action);
                }

                if (clickableViews.size() == 0) {
                    clickableViews.add(icon);
                }

                // The banner variant is registered with the icon media view standing in for a main
                // image.
                fbNative.buildLoadAdConfig().withAdListener(new FacebookNativeBannerListener(this, adapter));
                fbNative.registerViewForInteraction(fbView, icon, clickableViews);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(fbView, layoutParams);
                break;
            }

            // Facebook AdView banners for two ordinals share one path; only the listener is
            // attached before the view is added.
            case 2:
            case 3: {
                container.removeAllViews();

                com.facebook.ads.AdView adView = (com.facebook.ads.AdView) adapter.cachedAd.ad;
                adView.buildLoadAdConfig().withAdListener(new FacebookAdListener(this, adapter));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(adView, layoutParams);
                break;
            }

            // AdColony banner: the listener is set, AdRunnable is queued with a delay of 0, and
            // only then is the container cleared and the view added.
            case 50:
            case 51: {
                AdColonyAdView adView = (AdColonyAdView) adapter.cachedAd.ad;
                adView.setListener(new AdColonyListener(this, adapter));

                TaskRunner.runDelayed(0L, new AdRunnable(this, adapter));

                container.removeAllViews();

                FrameLayout.LayoutParams frLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                // WRAP_CONTENT on both axes with center gravity keeps a fixed-size banner
                // centered; the other network banners below use the same params.
                container.addView(adView, frLayoutParams);
                break;
            }

            // Vungle native MREC. Each guard that fails (placement not playable, no native ad, no
            // rendered view) ends the case with the container untouched, so its earlier content
            // stays and is then made visible.
            case 22: {
                AdPlacement placement = (AdPlacement) adapter.cachedAd.ad;

                if (Vungle.canPlayAd(placement.placementId)) {
                    AdConfig overrideConfig = new AdConfig();
                    overrideConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);

                    // The override config asks for the VUNGLE_MREC size; VungleCallback receives
                    // the events for this renderer and adapter.
                    VungleNativeAd nativeAd = Vungle.getNativeAd(placement.placementId, overrideConfig, new VungleCallback(this, adapter));

                    if (nativeAd != null) {
                        View nativeAdView = nativeAd.renderNativeView();

                        if (nativeAdView != null) {
                            container.removeAllViews();

                            // The ad view is centered in a new RelativeLayout, which is itself
                            // centered in the container.
                            RelativeLayout layout = new RelativeLayout(AdMediationManager.getInstance().getContext());

                            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                            );

                            adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            layout.addView(nativeAdView, adParams);

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                            );

                            container.addView(layout, layoutParams);
                        }
                    }
                }
                break;
            }

            // Vungle banner of BANNER size, under the same rule: the container is cleared only
            // once a banner object exists.
            case 25: {
                AdPlacement placement = (AdPlacement) adapter.cachedAd.ad;

                if (Banners.canPlayAd(placement.placementId, AdConfig.AdSize.BANNER)) {
                    VungleBanner banner = Banners.getBanner(placement.placementId,
                            AdConfig.AdSize.BANNER, new VunglePlayListener(this, adapter));

                    if (banner != null) {
                        container.removeAllViews();

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                        );

                        container.addView(banner, layoutParams);
                    }
                }
                break;
            }

            // MoPubView banners for five ordinals; MoPubBannerImpressionRunnable is queued with a
            // delay of 500 after the view is added.
            case 29:
            case 30:
            case 37:
            case 38:
            case 44: {
                com.mopub.mobileads.MoPubView adView = (com.mopub.mobileads.MoPubView) adapter.cachedAd.ad;
                adView.setBannerAdListener(new MoPubBannerListener(this, adapter));

                container.removeAllViews();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(adView, layoutParams);
                TaskRunner.runDelayed(500L, new MoPubBannerImpressionRunnable(this, adapter));
                break;
            }

            // MoPub native ads: AdapterHelper builds the view, with null passed for both view
            // arguments of getAdView.
            case 31:
            case 32:
            case 36:
            case 39:
            case 43: {
                com.mopub.nativeads.NativeAd mopubNative = (com.mopub.nativeads.NativeAd) adapter.cachedAd.ad;

                View mopubAdView = new AdapterHelper(AdMediationManager.getInstance().getContext(),
                        0, 2).getAdView(null, null, mopubNative);
                // The event listener is attached even when no view was produced; the container is
                // cleared and filled only when one was.
                mopubNative.setMoPubNativeEventListener(new MoPubNativeListener(this, adapter));
                if (mopubAdView != null) {
                    container.removeAllViews();

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    );

                    container.addView(mopubAdView, layoutParams);
                }
                break;
            }

            // Unity banner: listener first, then the view, then AdDisplayRunnable after a delay of
            // 500.
            case 21: {
                com.unity3d.services.banners.BannerView unityBanner = (com.unity3d.services.banners.BannerView) adapter.cachedAd.ad;
                unityBanner.setListener(new UnityBannerListener(this, adapter));

                container.removeAllViews();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(unityBanner, layoutParams);
                TaskRunner.runDelayed(500L, new AdDisplayRunnable(this, adapter));
                break;
            }

            // AppLovin MAX banners for two ordinals; MaxBannerListener is set before the view is
            // added, and no runnable is queued.
            case 17:
            case 18: {
                MaxAdView adView = (MaxAdView) adapter.cachedAd.ad;
                adView.setListener(new MaxBannerListener(this, adapter));

                container.removeAllViews();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(adView, layoutParams);
                break;
            }

            // InMobi native: views are filled by hand, and clicks go through this code's own
            // listeners, one listener class per view, instead of a list handed to the SDK.
            case 54: {
                InMobiNative inMobiAd = (InMobiNative) adapter.cachedAd.ad;
                AdLayoutIds layoutIds = host.getLayoutIds();
                View adView = LayoutInflater.from(AdMediationManager.getInstance().getContext())
                        .inflate(host.getNativeLayoutId(MediationType.MEDIATION_INMOBI_NATIVE), null, false);

                TextView headline = adView.findViewById(layoutIds.getHeadlineId());
                TextView body = adView.findViewById(layoutIds.getBodyId());
                ImageView icon = adView.findViewById(layoutIds.getIconId());
                FrameLayout image = adView.findViewById(layoutIds.getMediaViewId());
                // The call-to-action lookup is cast to Button, so the layout must hold a Button or
                // a subclass at that id.
                Button action = adView.findViewById(layoutIds.getCallToActionId());

                headline.setText(inMobiAd.getAdTitle());
                body.setText(inMobiAd.getAdDescription());
                action.setText(inMobiAd.getAdCtaText());

                // Picasso loads the icon from its URL asynchronously into the ImageView.
                Picasso.get().load(inMobiAd.getAdIconUrl()).into(icon);
                // The primary view is built for the host's native width, with the host activity,
                // the media FrameLayout and the container passed in, and is then added to that
                // FrameLayout; the container is cleared only afterwards.
                View primaryView = inMobiAd.getPrimaryViewOfWidth(host.getHostActivity(), image, container, host.getNativeAdWidth());
                image.addView(primaryView);

                // Flag 1 is not read, so the primary view gets no click listener from this code.
                int clickFlags = host.getClickFlags(MediationType.MEDIATION_ADMOB_NATIVE);

                if (AdUtils.hasFlag(clickFlags, 2)) {
                    headline.setOnClickListener(new InMobiNativeClickListener(this, inMobiAd));
                }

                if (AdUtils.hasFlag(clickFlags, 16)) {
                    icon.setOnClickListener(new InMobiClickListener(this, inMobiAd));
                }

                if (AdUtils.hasFlag(clickFlags, 8)) {
                    action.setOnClickListener(new InMobiCallToActionClickListener(this, inMobiAd));
                }

                if (AdUtils.hasFlag(clickFlags, 4)) {
                    body.setOnClickListener(new InMobiNativeTapListener(this, inMobiAd));
                }

                // The ad-level listener is set after the view listeners, just before the layout
                // joins the container.
                inMobiAd.setListener(new InMobiNativeListener(this, adapter));

                container.removeAllViews();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(adView, layoutParams);
                break;
            }

            // InMobi banner: ImpressionRunnable is queued after a delay of 500 and a refresh
            // interval of 30 is set on the banner before it is added.
            case 55: {
                InMobiBanner inMobiBanner = (InMobiBanner) adapter.cachedAd.ad;
                inMobiBanner.setListener(new InMobiBannerListener(this, adapter));
                TaskRunner.runDelayed(500L, new ImpressionRunnable(this, adapter));
                inMobiBanner.setRefreshInterval(30);

                container.removeAllViews();

                FrameLayout.LayoutParams frLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(inMobiBanner, frLayoutParams);
                break;
            }

            // Pangle feed ad drawn into the host's MEDIATION_PANGLE_NATIVE layout; its click flags
            // are read for that same type.
            case 68: {
                container.removeAllViews();

                TTFeedAd ttFeedAd = (TTFeedAd) adapter.cachedAd.ad;

                AdLayoutIds layoutIds = host.getLayoutIds();
                LayoutInflater inflater = LayoutInflater.from(AdMediationManager.getInstance().getContext());
                View panglePlacement = inflater.inflate(host.getNativeLayoutId(MediationType.MEDIATION_PANGLE_NATIVE), null, false);

                TextView headline = panglePlacement.findViewById(layoutIds.getHeadlineId());
                TextView body = panglePlacement.findViewById(layoutIds.getBodyId());
                ImageView icon = panglePlacement.findViewById(layoutIds.getIconId());
                FrameLayout image = panglePlacement.findViewById(layoutIds.getMediaViewId());
                // The call-to-action id must point at a TextView, which includes Button, for the
                // setText calls below.
                TextView action = panglePlacement.findViewById(layoutIds.getCallToActionId());

                headline.setText(ttFeedAd.getTitle());
                body.setText(ttFeedAd.getDescription());

                // The icon is loaded with Glide only when the ad supplies a valid TTImage.
                TTImage icoImage = ttFeedAd.getIcon();

                if (icoImage != null && icoImage.isValid()) {
                    Glide.with(AdMediationManager.getInstance().getContext()).load(icoImage.getImageUrl()).into(icon);
                }

                // Any non-null button text, even an empty one, is used as it is; only null falls
                // back to the literal.
                if (ttFeedAd.getButtonText() != null) {
                    action.setText(ttFeedAd.getButtonText());
                } else {
                    action.setText("view");
                }

                // Becomes true only when the SDK's own ad view was placed in the media slot, which
                // then skips the image branch below.
                boolean hasAdParts = false;

                // Video creatives come with their own view, image creatives are loaded into a new ImageView
                if ((ttFeedAd.getImageMode() == 5 || ttFeedAd.getImageMode() == 50) && image != null) {
                    // The SDK supplies this view; it fills the whole media FrameLayout after any
                    // earlier children are removed.
                    View feedView = ttFeedAd.getAdView();

                    // A view can have only one parent, so a feed view already attached elsewhere
                    // is skipped, since adding it again would throw IllegalStateException.
                    if (feedView != null && feedView.getParent() == null) {
                        image.removeAllViews();
                        image.addView(feedView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                        hasAdParts = true;
                    }
                }

                // Runs only for the listed image modes with a non-empty image list, and uses the
                // first image only; a first entry that is null or invalid leaves the media slot as
                // inflated.
                if (!hasAdParts && (ttFeedAd.getImageMode() == 3 || ttFeedAd.getImageMode() == 33)) {
                    if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
                        TTImage ttImage = ttFeedAd.getImageList().get(0);
                        if (ttImage != null && ttImage.isValid()) {
                            // A fresh ImageView fills the media FrameLayout and Glide loads the
                            // first image's URL into it.
                            ImageView imageView = new ImageView(AdMediationManager.getInstance().getContext());
                            image.removeAllViews();
                            image.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                            Glide.with(AdMediationManager.getInstance().getContext()).load(ttImage.getImageUrl()).into(imageView);
                        }
                    }
                }

                // The media slot is added whatever the flags; for example, flags 16 give [icon,
                // image].
                List<View> clickViews = new ArrayList<>();
                int clickFlags = host.getClickFlags(MediationType.MEDIATION_PANGLE_NATIVE);

                if (AdUtils.hasFlag(clickFlags, 2)) {
                    clickViews.add(headline);
                }

                if (AdUtils.hasFlag(clickFlags, 4)) {
                    clickViews.add(body);
                }

                if (AdUtils.hasFlag(clickFlags, 16)) {
                    clickViews.add(icon);
                }

                clickViews.add(image);

                if (AdUtils.hasFlag(clickFlags, 8)) {
                    clickViews.add(action);
                }

                // All five parts are passed as creative views regardless of flags, while
                // clickViews holds only the flagged parts plus the media slot.
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(image);
                creativeViews.add(headline);
                creativeViews.add(body);
                creativeViews.add(icon);
                creativeViews.add(action);

                // The inflated root must be a ViewGroup for this cast; TTNativeAdListener receives
                // the interaction events.
                ttFeedAd.registerViewForInteraction((ViewGroup) panglePlacement, creativeViews, clickViews, new TTNativeAdListener(this, adapter));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(panglePlacement, layoutParams);
                break;
            }

            // Pangle express ads for two ordinals: only the interaction listener is set and
            // render() is started. This case neither clears nor adds to the container, which is
            // then made visible with its earlier content.
            case 66:
            case 67: {
                TTNativeExpressAd expressAd = (TTNativeExpressAd) adapter.cachedAd.ad;
                expressAd.setExpressInteractionListener(new TTExpressListener(this, adapter));
                expressAd.render();
                break;
            }

            // Smaato banner: the container is cleared, the listener set and ImpressionRunnable
            // queued after a delay of 500, and then the banner is added.
            case 59: {
                BannerView smaatoAdView = (BannerView) adapter.cachedAd.ad;

                container.removeAllViews();

                FrameLayout.LayoutParams frLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                smaatoAdView.setEventListener(new SmaatoBannerListener(this, adapter));
                TaskRunner.runDelayed(500L, new ImpressionRunnable(this, adapter));

                container.addView(smaatoAdView, frLayoutParams);
                break;
            }

            // Smaato native: the assets fill the views, Picasso loads the icon and the first
            // image, and the SDK is told which view counts for impressions and which views take
            // clicks.
            case 60: {
                NativeAdRenderer nativeAd = (NativeAdRenderer) adapter.cachedAd.ad;
                AdLayoutIds layoutIds = host.getLayoutIds();
                View nativeContainerView = LayoutInflater.from(AdMediationManager.getInstance().getContext())
                        .inflate(host.getNativeLayoutId(MediationType.MEDIATION_SMAATO_NATIVE), null, false);
                NativeAdAssets nativeAdAssets = nativeAd.getAssets();

                TextView headline = nativeContainerView.findViewById(layoutIds.getHeadlineId());
                TextView body = nativeContainerView.findViewById(layoutIds.getBodyId());
                ImageView icon = nativeContainerView.findViewById(layoutIds.getIconId());
                ImageView image = nativeContainerView.findViewById(layoutIds.getMediaViewId());
                // Cast to Button, so the layout must hold a Button or a subclass at the
                // call-to-action id.
                Button action = nativeContainerView.findViewById(layoutIds.getCallToActionId());

                headline.setText(nativeAdAssets.title());
                body.setText(nativeAdAssets.text());
                action.setText(nativeAdAssets.cta());

                if (nativeAdAssets.icon() != null) {
                    Picasso.get().load(nativeAdAssets.icon().uri()).into(icon);
                }

                // Images after the first are ignored; an absent or empty list leaves the media
                // ImageView as inflated.
                if (nativeAdAssets.images() != null && nativeAdAssets.images().size() > 0) {
                    Picasso.get().load(nativeAdAssets.images().get(0).uri()).into(image);
                }

                // This is the only case in renderAd that reads flag 1, so the main image is
                // clickable only when it is set; for example, flags 9 (1 + 8) give [action, image]
                // in that order.
                List<View> clickViews = new ArrayList<>();
                int clickFlags = host.getClickFlags(MediationType.MEDIATION_ADMOB_NATIVE);

                if (AdUtils.hasFlag(clickFlags, 2)) {
                    clickViews.add(headline);
                }

                if (AdUtils.hasFlag(clickFlags, 16)) {
                    clickViews.add(icon);
                }

                if (AdUtils.hasFlag(clickFlags, 8)) {
                    clickViews.add(action);
                }

                if (AdUtils.hasFlag(clickFlags, 4)) {
                    clickViews.add(body);
                }

                if (AdUtils.hasFlag(clickFlags, 1)) {
                    clickViews.add(image);
                }

                // The whole inflated layout is the impression view, while clicks are limited to
                // the flagged views.
                nativeAd.registerForImpression(nativeContainerView);
                nativeAd.registerForClicks(clickViews);

                // Stored on cachedAd.eventCallback, the same field the AdMob native case fills.
                adapter.cachedAd.eventCallback = new SmaatoNativeMediationListener(this, adapter);

                container.removeAllViews();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                );

                container.addView(nativeContainerView, layoutParams);
                break;
            }
        }
        // Runs after every case, including ordinals with no case and branches that added nothing.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the MEDIATION_ADMOB_NATIVE2 click flags to a MoPub view holder; the media view is
     * not assigned here. Any exception, such as one from a null holder or adView, is caught and
     * turned into false, so callers learn of failure only through the return value.
     */
    @Override
    public boolean bindAdmob(GooglePlayServicesAdRenderer.GoogleStaticNativeViewHolder viewHolder, NativeAdView adView) {
        try {
            int clickFlags = host.getClickFlags(MediationType.MEDIATION_ADMOB_NATIVE2);

            if (AdUtils.hasFlag(clickFlags, 2)) {
                adView.setHeadlineView(viewHolder.getTitleView());
            }

            if (AdUtils.hasFlag(clickFlags, 4)) {
                adView.setBodyView(viewHolder.getTextView());
            }

            if (AdUtils.hasFlag(clickFlags, 16)) {
                adView.setIconView(viewHolder.getIconImageView());
            }

            if (AdUtils.hasFlag(clickFlags, 8)) {
                adView.setCallToActionView(viewHolder.getCallToActionView());
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the clickable list from the holder's non-null views under the
     * MEDIATION_FACEBOOK_NATIVE2 flags, adding the media view whenever it exists, then registers
     * the ad according to its concrete class. Returns false only when an exception is thrown.
     */
    @Override
    public boolean bindFacebook(FacebookAdRenderer.FacebookNativeViewHolder viewHolder, NativeAdBase ad) {
        try {
            ArrayList<View> clickableViewsList = new ArrayList<>();
            int clickFlags = host.getClickFlags(MediationType.MEDIATION_FACEBOOK_NATIVE2);

            if (viewHolder.getTitleView() != null && AdUtils.hasFlag(clickFlags, 2)) {
                clickableViewsList.add(viewHolder.getTitleView());
            }

            if (viewHolder.getTextView() != null && AdUtils.hasFlag(clickFlags, 4)) {
                clickableViewsList.add(viewHolder.getTextView());
            }

            if (viewHolder.getAdIconView() != null && AdUtils.hasFlag(clickFlags, 16)) {
                clickableViewsList.add(viewHolder.getAdIconView());
            }

            if (viewHolder.getMediaView() != null) {
                clickableViewsList.add(viewHolder.getMediaView());
            }

            if (viewHolder.getCallToActionView() != null && AdUtils.hasFlag(clickFlags, 8)) {
                clickableViewsList.add(viewHolder.getCallToActionView());
            }

            // A NativeAd is registered only when the holder has a media view; without one neither
            // branch runs and the method still returns true.
            if (ad instanceof NativeAd
                    && viewHolder.getMediaView() != null) {
                ((NativeAd) ad).registerViewForInteraction(
                        viewHolder.getMainView(),
                        viewHolder.getMediaView(),
                        viewHolder.getAdIconView(),
                        clickableViewsList.size() > 0 ? clickableViewsList : null);
            } else if (ad instanceof NativeBannerAd) {
                // Same fallback as the native banner case in renderAd: an empty list receives the
                // icon view.
                if (clickableViewsList.size() == 0) {
                    clickableViewsList.add(viewHolder.getAdIconView());
                }

                ((NativeBannerAd) ad).registerViewForInteraction(viewHolder.getMainView(),
                        viewHolder.getAdIconView(), clickableViewsList);
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts calls in adapter.clickCount. Only the first call after reportImpression, or after the
     * adapter starts at zero, reports isRepeatClick as false. For example, clickCount going from 0 to 1
     * gives false, and from 1 to 2 gives true. The counter grows even when the renderer is
     * destroyed, but tracking, the callback and analytics run only while it is not.
     */
    public static void reportClick(MediationAdRenderer renderer, BaseAdAdapter adapter) {
        adapter.clickCount++;

        // The type is read from cachedAd.adType, not from adRequest.type, which renderAd switches
        // on.
        final MediationType type = adapter.cachedAd.adType;
        final boolean isRepeatClick = adapter.clickCount > 1;

        if (!renderer.destroyed) {
            // Tracking runs before the callback and analytics, and only for a renderer that is not
            // destroyed.
            AdUtils.trackAndHide(renderer.adSourceName, type, renderer.container);

            AdEventCallback callback = renderer.callback;
            if (callback != null) {
                callback.onAdClicked(type, isRepeatClick);
            }

            if (!renderer.analyticsDisabled) {
                // Analytics receive the repeat flag together with the bidding state, the source
                // name and currentIndex.
                AdMediationManager.getInstance().notifyClicked(renderer.biddingEnabled, isRepeatClick, type, renderer.adSourceName, renderer.currentIndex);
            }
        }
    }

    /**
     * Acts only when impressionsReported is zero or below, then always sets it to 1, so repeated calls do
     * nothing until impressionsReported is lowered again. clickCount returns to 0 on every call, which
     * makes the next reportClick count as a first one.
     */
    public static void reportImpression(MediationAdRenderer renderer, BaseAdAdapter adapter) {
        if (adapter.impressionsReported <= 0) {
            final MediationType type = adapter.cachedAd.adType;

            // A destroyed renderer reports nothing, yet the counters below are still set, so that
            // impression is used up and a later call does nothing.
            if (!renderer.destroyed) {
                AdEventCallback callback = renderer.callback;
                if (callback != null) {
                    callback.onAdShown(type);
                }

                if (!renderer.analyticsDisabled) {
                    AdMediationManager.getInstance().notifyShown(renderer.biddingEnabled, type, renderer.adSourceName, renderer.currentIndex);
                }

                String adKey = renderer.adSourceName;
                ViewGroup container = renderer.container;
                // Timing settings are looked up by the ad's type and source name through the
                // manager's binder provider.
                AdTimingInfo timingInfo = AdMediationManager.getInstance().getBinderProvider().getSettings(type, adKey);

                // Covers the ad with a view that swallows clicks until the delay has passed
                if (timingInfo != null && timingInfo.clickBlockMillis > 0) {
                    // Added after the ad view, so it sits on top of the ad in the container and
                    // takes its taps. A null timing entry or a clickBlockMillis of 0 or less adds no
                    // overlay. RemoveViewRunnable takes it out after clickBlockMillis, on the same delay
                    // scale as the other TaskRunner.runDelayed calls.
                    View viewTimer = new View(AdMediationManager.getInstance().getContext());
                    container.addView(viewTimer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Setting a click listener makes the overlay clickable, so taps stop at it
                    // instead of reaching the ad view underneath.
                    viewTimer.setOnClickListener(new EmptyClickListener());

                    TaskRunner.runDelayed(timingInfo.clickBlockMillis, new RemoveViewRunnable(container, viewTimer));
                }
            }
        }

        adapter.impressionsReported = 1;
        adapter.clickCount = 0;
    }
}
