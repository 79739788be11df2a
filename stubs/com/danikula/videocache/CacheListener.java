// Stand-in for AndroidVideoCache's CacheListener (not served): a cache-progress listener (percent, ending at 100).
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
