package com.ringtone.app.core.lib.config.constants;

// Pages InnerBrowser opens: local placeholder pages shipped in src/main/assets.
public class UrlConstants {
    public static final String PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html";
    public static final String TERMS_URL = "file:///android_asset/terms.html";
}
