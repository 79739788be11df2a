// Stand-in for the MoPub SDK (not served): FacebookAdRenderer, renders Audience Network-backed native ads.
package com.mopub.nativeads;

import android.view.View;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Only holds its binder and interceptor: NativeAd in these stubs builds a blank view whatever the
 * renderer, so no binder id is ever used.
 */
public class FacebookAdRenderer implements MoPubAdRenderer {
    public final FacebookViewBinder viewBinder;
    public BindClickInterceptor bindClickInterceptor;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public FacebookAdRenderer setBindClickInterceptor(BindClickInterceptor interceptor) {
        this.bindClickInterceptor = interceptor;
        return this;
    }

    /** Lets the app choose which views of a rendered ad are clickable. */
    public interface BindClickInterceptor {
        boolean bindAdmob(GooglePlayServicesAdRenderer.GoogleStaticNativeViewHolder viewHolder, NativeAdView adView);

        boolean bindFacebook(FacebookNativeViewHolder viewHolder, NativeAdBase ad);
    }

    public static class FacebookViewBinder {
        public final int layoutId;
        public int titleId;
        public int textId;
        public int mediaViewId;
        public int adIconViewId;
        public int callToActionId;
        public int adChoicesRelativeLayoutId;

        FacebookViewBinder(int layoutId) {
            this.layoutId = layoutId;
        }

        public static class Builder {
            private final FacebookViewBinder binder;

            public Builder(int layoutId) {
                binder = new FacebookViewBinder(layoutId);
            }

            public Builder titleId(int id) {
                binder.titleId = id;
                return this;
            }

            public Builder textId(int id) {
                binder.textId = id;
                return this;
            }

            public Builder mediaViewId(int id) {
                binder.mediaViewId = id;
                return this;
            }

            public Builder adIconViewId(int id) {
                binder.adIconViewId = id;
                return this;
            }

            public Builder callToActionId(int id) {
                binder.callToActionId = id;
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                binder.adChoicesRelativeLayoutId = id;
                return this;
            }

            /**
             * Returns the builder's own binder, so setters called after build still change it; the
             * real builder builds a new binder.
             */
            public FacebookViewBinder build() {
                return binder;
            }
        }
    }

    public static class FacebookNativeViewHolder {
        View mainView;
        TextView titleView;
        TextView textView;
        MediaView adIconView;
        MediaView mediaView;
        TextView callToActionView;

        public View getMainView() {
            return mainView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTextView() {
            return textView;
        }

        public MediaView getAdIconView() {
            return adIconView;
        }

        public MediaView getMediaView() {
            return mediaView;
        }

        public TextView getCallToActionView() {
            return callToActionView;
        }
    }
}
