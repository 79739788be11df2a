package com.prisanex.hot.tik.ringtone.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/**
 * Set up for a process other than the main one: from Android P a WebView may not share its data
 * directory with another process, so this process gets its own suffix.
 */
public class ChildProtect {

    public ChildProtect(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
    }
}
