// Stand-in for AndroidVideoCache's CacheListener (not served): the one cache-progress listener (percent, ending at 100).
package c1.z6.z1;

import java.io.File;

public interface z2 {
    void z1(File cacheFile, String url, int percentsAvailable);
}
