/*
 * Sizes and native layouts follow the size type configured in AdConfigStore for this unit and
 * mediation type, and fall back to the sizeType field. Banner widths start from the smaller screen
 * dimension minus side padding and left and right margins, and heights add the top and bottom
 * margins. The setters return this so they can be chained after construction. The host activity is
 * held weakly, so getActivity and getHostActivity return null once it has been collected.
 * isEnabled combines the unit's switch with AdMediationSetup.shouldLoadAd over the placements
 * captured at construction.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import ads.mediation.bridge.AdHost;
import ads.mediation.bridge.AdLayoutIds;
import ads.mediation.bridge.AdPlacement;
import ads.mediation.bridge.AdProviderConfig;
import ads.mediation.bridge.FrequencyCap;
import ads.mediation.bridge.MediationType;
import app.util.DisplayUtils;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * Per-ad-unit settings passed to the mediation bridge. It supplies ad sizes, native layouts, view
 * ids and placement data for each mediation type. Placements and the preloaded ad id are read from the
 * stores once, in the constructor.
 */
public class BannerAdConfig implements AdProviderConfig, AdHost, AdLayoutIds {

    /**
     * A weak reference, so this config does not keep the activity alive. getActivity and
     * getHostActivity both read it.
     */
    public WeakReference<Activity> activityRef;

    public String adUnitId = "";
    /**
     * -1 holds only until the constructor assigns the pending id from AdManager.
     */
    public int preloadedAdId = -1;
    /**
     * The fallback used by resolveSizeType when the store has no size for a type.
     */
    public AdSizeType sizeType = AdSizeType.SIZE_RECT;

    public ArrayList<AdPlacement> adConfigs = new ArrayList<>();

    public Context context;
    /**
     * Given in dp: it goes through dpToPx together with the left and right margins.
     */
    public int sidePadding = 0;
    /**
     * Left and right are treated as dp in the width sums, while top and bottom are added straight
     * to the heights from getAdHeight.
     */
    public Rect margin = new Rect(1, 1, 1, 1);

    public BannerAdConfig(Activity hostActivity,Context context, String adUnitId) {
        this.activityRef = new WeakReference<>(hostActivity);
        this.context = context;
        this.adUnitId = adUnitId;

        // Captured once here, so later changes in the stores are not seen by this instance.
        // setPreloadedAdId overrides the value read here.
        adConfigs = AdConfigStore.getInstance().getGroupList(adUnitId);
        // Takes the pending ad id for this unit from AdManager.
        preloadedAdId = AdManager.getInstance().popPendingId(adUnitId);
    }

    public BannerAdConfig setPadding(int padding) {
        this.sidePadding = padding;
        return this;
    }

    public BannerAdConfig setPreloadedAdId(int preloadedAdId) {
        this.preloadedAdId = preloadedAdId;
        return this;
    }

    public BannerAdConfig setMargin(Rect margin) {
        // A null margin leaves the current margin, starting at 1 on each side, unchanged.
        if (margin !=null)
        this.margin = margin;
        return this;
    }

    public BannerAdConfig setSizeType(AdSizeType sizeType) {
        this.sizeType = sizeType;
        return this;
    }


    /**
     * Identity by default. getAdSizeFor, getAdHeight, getNativeLayoutId and getClickFlags pass the
     * type through this method first; the binder methods and getMoPubAdSize use the type as given.
     */
    public MediationType resolveMediationType(MediationType mediationType) {
        return mediationType;
    }

    // Size configured for this ad unit and mediation type, or the default size type
    public final AdSizeType resolveSizeType(MediationType mediationType) {
        // For example, if the store has no entry for this unit and type, it returns null and the
        // method gives the sizeType field, SIZE_RECT unless setSizeType changed it.
        AdSizeType size = AdConfigStore.getInstance().getSizeFor(this.adUnitId, mediationType);
        return size != null ? size : sizeType;
    }

    @Override
    public MoPubView.MoPubAdSize getMoPubAdSize(MediationType mediationType) {
        // Only the MoPub rect banner is 250 high; every other type gets 90.
        if (MediationType.MEDIATION_MP_RECT_BANNER == mediationType)
            return MoPubView.MoPubAdSize.HEIGHT_250;
        return MoPubView.MoPubAdSize.HEIGHT_90;
    }

    @Override
    public AdSize getAdSizeFor(MediationType mediationType) {
        // The type is resolved first, so a subclass that maps another type to the Facebook rect
        // banner also gets the 250-high rectangle.
        if (AdMediation.isOneOf(resolveMediationType(mediationType),
                MediationType.MEDIATION_FACEBOOK_RECT_BANNER))
            return AdSize.RECTANGLE_HEIGHT_250;
        return AdSize.BANNER_HEIGHT_90;
    }

    @Override
    public GooglePlayServicesViewBinder getNativeViewBinder(MediationType mediationType) {
        int layoutId;
        // The MoPub native banner always gets the banner layout. Other types pick a full layout, a
        // banner layout, or a rectangle layout for SIZE_RECT or any other value.
        if (AdMediation.isOneOf(mediationType, MediationType.MEDIATION_MP_NATIVE_BANNER))
            layoutId = R.layout.au;
        else {
            AdSizeType size = resolveSizeType(mediationType);
            if (size == AdSizeType.SIZE_FULL)
                layoutId = R.layout.av;
            else if (size == AdSizeType.SIZE_BANNER)
                layoutId = R.layout.au;
            else
                layoutId = R.layout.ax;
        }

        return new GooglePlayServicesViewBinder.Builder(layoutId)
                .titleId(R.id.kg)
                .textId(R.id.kf)
                .mediaLayoutId(R.id.k_)
                .iconImageId(R.id.k4)
                .callToActionId(R.id.k0)
                .privacyInformationIconImageId(R.id.kc)
                .build();
    }

    @Override
    public FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder(MediationType mediationType) {
        int layoutId;
        // These two types share one fixed layout, whatever size is configured.
        if (AdMediation.isOneOf(mediationType, MediationType.MEDIATION_MP_NATIVE_BANNER,
                MediationType.MEDIATION_FACEBOOK_NATIVE_BANNER2))
            layoutId = R.layout.b1;
        else {
            AdSizeType size = resolveSizeType(mediationType);
            if (size == AdSizeType.SIZE_FULL)
                layoutId = R.layout.b0;
            else if (size == AdSizeType.SIZE_BANNER)
                layoutId = R.layout.az;
            else
                layoutId = R.layout.b3;
        }

        return new FacebookAdRenderer.FacebookViewBinder.Builder(layoutId)
                .titleId(R.id.kg)
                .textId(R.id.kf)
                .mediaViewId(R.id.ka)
                .adIconViewId(R.id.k2)
                .callToActionId(R.id.k0)
                .adChoicesRelativeLayoutId(R.id.kd)
                .build();
    }

    @Override
    public ViewBinder getViewBinder(MediationType mediationType) {
        int layoutId;
        // Same split as the other binders, but these layouts also include main image and
        // sponsored-text views.
        if (AdMediation.isOneOf(mediationType, MediationType.MEDIATION_MP_NATIVE_BANNER))
            layoutId = R.layout.ay;
        else {
            AdSizeType size = resolveSizeType(mediationType);
            if (size == AdSizeType.SIZE_FULL)
                layoutId = R.layout.b4;
            else if (size == AdSizeType.SIZE_BANNER)
                layoutId = R.layout.ay;
            else
                layoutId = R.layout.b6;
        }

        return new ViewBinder.Builder(layoutId)
                .titleId(R.id.kg)
                .textId(R.id.kf)
                .mainImageId(R.id.k8)
                .iconImageId(R.id.k4)
                .callToActionId(R.id.k0)
                .privacyInformationIconImageId(R.id.kc)
                .sponsoredTextId(R.id.ke)
                .build();
    }

    @Override
    public AdSize getAdSize() {
        // With a 1080 px minimum dimension, a density of 3, no side padding and the default
        // margins: dpToPx(2) = 6, so 1074 px, which is 358 dp. The result is 358 x 90 for
        // SIZE_BANNER and 358 x 250 otherwise.
        int width = DisplayUtils.getScreenMinDimension();
        // The size type is read from the InMobi banner settings of this unit.
        AdSizeType size = resolveSizeType(MediationType.MEDIATION_INMOBI_BANNER);
        width -= DisplayUtils.dpToPx(sidePadding + margin.left + margin.right);

        width = DisplayUtils.pxToDp(width);

        if (size == AdSizeType.SIZE_BANNER)
            return new AdSize(width, 90);
        return new AdSize(width, 250);
    }

    @Override
    public boolean isEnabled() {
        // Returns false when the unit is disabled, when there are no placements, or when no
        // placement passes AdMediationSetup.shouldLoadAd.
        if (!AdConfigStore.getInstance().isPlacementEnabled(adUnitId)) {
            return false;
        }
        // Returns on the first placement that passes the gate. An empty placement list gives
        // false.
        for (AdPlacement config : adConfigs) {
            if (AdMediationSetup.getInstance().shouldLoadAd(config.type, adUnitId))
                return true;
        }

        return false;
    }


    /**
     * These view ids are the same for every mediation type. getLayoutIds returns this object, so
     * the bridge reads them from here.
     */
    @Override
    public int getBodyId() {
        return R.id.pi;
    }

    public int getMaxAdCount() {
        // This config only ever asks for one ad.
        return 1;
    }

    @Override
    public int getMediaViewId() {
        return R.id.ju;
    }

    @Override
    public int getCallToActionId() {
        return R.id.co;
    }

    @Override
    public int getHeadlineId() {
        return R.id.pn;
    }

    @Override
    public int getIconId() {
        return R.id.gs;
    }

    @Override
    public int getAdChoicesId() {
        return R.id.ap;
    }

    @Override
    public AdLayoutIds getLayoutIds() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public int getAdHeight(MediationType mediationType) {
        mediationType = resolveMediationType(mediationType);
        // The Facebook rect banner is always 254 high plus the top and bottom margins, whatever
        // size is configured. With the default margins that is 256.
        if (MediationType.MEDIATION_FACEBOOK_RECT_BANNER == mediationType)
            return 254 + margin.top + margin.bottom;

        AdSizeType size = resolveSizeType(mediationType);
        if (AdSizeType.SIZE_RECT == size) {
            return 254 + margin.top + margin.bottom;
        } else if (AdSizeType.SIZE_BANNER == size) {
            // With the default margins, a banner comes to 124.
            return 122 + margin.top + margin.bottom;
        }
        // SIZE_FULL and any other size get 0.
        return 0;
    }

    @Override
    public int getNativeLayoutId(MediationType mediationType) {
        mediationType = resolveMediationType(mediationType);
        AdSizeType size = resolveSizeType(mediationType);

        // The full-size native types return a fixed layout and ignore the configured size. Types
        // not listed here fall through to 0, and a null type makes the switch throw
        // NullPointerException.
        switch (mediationType) {
            case MEDIATION_ADMOB_NATIVE:
                if (AdSizeType.SIZE_FULL ==size)
                    return R.layout.af;
                else if (AdSizeType.SIZE_BANNER ==size)
                    return R.layout.ae;
                return R.layout.ag;
            case MEDIATION_FACEBOOK_NATIVE:
                if (AdSizeType.SIZE_FULL ==size)
                    return R.layout.al;
                else if (AdSizeType.SIZE_BANNER ==size)
                    return R.layout.ak;
                return R.layout.an;
            case MEDIATION_INMOBI_NATIVE:
                if (AdSizeType.SIZE_FULL ==size)
                    return R.layout.ap;
                else if (AdSizeType.SIZE_BANNER ==size)
                    return R.layout.ao;
                return R.layout.aq;

            case MEDIATION_PANGLE_NATIVE:
                if (AdSizeType.SIZE_FULL ==size)
                    return R.layout.b9;
                else if (AdSizeType.SIZE_BANNER ==size)
                    return R.layout.b8;
                return R.layout.b_;


            case MEDIATION_FACEBOOK_NATIVE_FULL:
                return R.layout.al;
            case MEDIATION_INMOBI_NATIVE_FULL:
                return R.layout.ap;
            case MEDIATION_ADMOB_NATIVE_FULL:
                return R.layout.af;

            case MEDIATION_SMAATO_NATIVE_FULL:
                return R.layout.bf;

            case MEDIATION_FACEBOOK_NATIVE_BANNER:
                return R.layout.am;

            case MEDIATION_SMAATO_NATIVE:
                if (AdSizeType.SIZE_FULL ==size)
                    return R.layout.bf;
                else if (AdSizeType.SIZE_BANNER ==size)
                    return R.layout.be;
                return R.layout.bg;
        }

        return 0;
    }

    @Override
    public BannerAdSize getBannerAdSize() {
        // SIZE_RECT gets 300x250. Banner, full and any other size all get the 320x50 size.
        AdSizeType size = resolveSizeType(MediationType.MEDIATION_SMAATO_BANNER);

        if (AdSizeType.SIZE_RECT == size)
            return BannerAdSize.MEDIUM_RECTANGLE_300x250;
        return BannerAdSize.XX_LARGE_320x50;
    }

    @Override
    public com.google.android.gms.ads.AdSize getGoogleAdSize() {
        AdSizeType size = resolveSizeType(MediationType.MEDIATION_ADMOB_BANNER);

        ApplicationBase applicationBase = ApplicationBase.getInstance();
        int width = DisplayUtils.getScreenMinDimension();
        width -= DisplayUtils.dpToPx(sidePadding + margin.left + margin.right);

        // Only the width of the anchored adaptive size is kept. The height is replaced below: 120
        // for SIZE_BANNER and 250 for everything else.
        com.google.android.gms.ads.AdSize bannerSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationBase,
                DisplayUtils.pxToDp(width));
        if (AdSizeType.SIZE_BANNER == size)
            return new com.google.android.gms.ads.AdSize(bannerSize.getWidth(), 120);
        return new com.google.android.gms.ads.AdSize(bannerSize.getWidth(), 250);
    }

    @Override
    public int getOrientation() {
        // A fixed portrait orientation, whatever orientation the device has.
        return AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
    }

    @Override
    public List<AdPlacement> getAdConfig() {
        // Returns the list itself, not a copy, so changes made by a caller also affect isEnabled.
        return adConfigs;
    }

    @Override
    public int getPreloadId() {
        return preloadedAdId;
    }

    @Override
    public Activity getHostActivity() {
        return activityRef.get();
    }

    @Override
    public FrequencyCap getFrequencyCap() {
        // Looked up on each call, unlike the placements, which are captured in the constructor.
        return AdConfigStore.getInstance().getFrequencyCap(adUnitId);
    }

    @Override
    public int getClickFlags(MediationType mediationType) {
        // The type passes through resolveMediationType before the store lookup, so a subclass's
        // mapping applies here too.
        return AdConfigStore.getInstance().getClickFlags(adUnitId, resolveMediationType(mediationType));
    }

    @Override
    public int getNativeAdWidth() {
        AdSizeType size = resolveSizeType(MediationType.MEDIATION_INMOBI_NATIVE);
        // A banner is a fixed 160 dp wide, converted to px. Any other size uses the smaller screen
        // dimension minus only sidePadding; margins are not subtracted here.
        return size == AdSizeType.SIZE_BANNER ? DisplayUtils.dpToPx(160) : DisplayUtils.getScreenMinDimension() - DisplayUtils.dpToPx(sidePadding);
    }

}
