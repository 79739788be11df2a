// Stand-in for the MoPub SDK (not served): GooglePlayServicesAdRenderer, renders AdMob-backed native ads.
package com.mopub.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Only holds its binder and interceptor, since NativeAd here builds a blank view whatever the
 * renderer.
 */
public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public final GooglePlayServicesViewBinder viewBinder;
    public FacebookAdRenderer.BindClickInterceptor bindClickInterceptor;

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public GooglePlayServicesAdRenderer setBindClickInterceptor(FacebookAdRenderer.BindClickInterceptor interceptor) {
        this.bindClickInterceptor = interceptor;
        return this;
    }

    public static class GoogleStaticNativeViewHolder {
        TextView titleView;
        TextView textView;
        ImageView iconImageView;
        TextView callToActionView;

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTextView() {
            return textView;
        }

        public ImageView getIconImageView() {
            return iconImageView;
        }

        public TextView getCallToActionView() {
            return callToActionView;
        }
    }
}
