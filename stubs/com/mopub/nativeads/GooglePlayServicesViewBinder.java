// Stand-in for the MoPub SDK (not served): GooglePlayServicesViewBinder, the layout and view ids of an AdMob-backed native ad.
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder {
    public final int layoutId;
    public int titleId;
    public int textId;
    public int mediaLayoutId;
    public int iconImageId;
    public int callToActionId;
    public int privacyInformationIconImageId;

    GooglePlayServicesViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final GooglePlayServicesViewBinder binder;

        public Builder(int layoutId) {
            binder = new GooglePlayServicesViewBinder(layoutId);
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public Builder mediaLayoutId(int id) {
            binder.mediaLayoutId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            binder.privacyInformationIconImageId = id;
            return this;
        }

        /**
         * Returns the builder's own binder, so setters called after build still change it; the
         * real builder builds a new binder.
         */
        public GooglePlayServicesViewBinder build() {
            return binder;
        }
    }
}
