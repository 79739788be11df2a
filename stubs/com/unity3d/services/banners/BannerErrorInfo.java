// Stand-in for the Unity Ads SDK (not served): BannerErrorInfo, the banner load failure.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
