// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served): downloads a URL into the cache folder
// (a partial file ends in ".download"), reports percent to the listeners on the main thread, ending at 100.
package c1.z6.z1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c1.z6.z1.c5.z3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class z6_2 {
    private final File cacheRoot;
    private final long maxSize;
    private final int maxCount;
    private final z3 fileNameGenerator;
    private final Map<String, List<c1.z6.z1.z2>> listeners = new ConcurrentHashMap<>();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    z6_2(File cacheRoot, long maxSize, int maxCount, z3 fileNameGenerator) {
        this.cacheRoot = cacheRoot;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.fileNameGenerator = fileNameGenerator;
        cacheRoot.mkdirs();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.z1(url));
    }

    /** isCached */
    public boolean x7(String url) {
        return cacheFile(url).exists();
    }

    /** getProxyUrl: the cached file, else the source URL while the download runs. */
    public String x4(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return "file://" + file.getAbsolutePath();
        }
        if (downloading.add(url)) {
            executor.execute(() -> download(url, file));
        }
        return url;
    }

    /** registerCacheListener */
    public void c2(c1.z6.z1.z2 listener, String url) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** unregisterCacheListener */
    public void c5(c1.z6.z1.z2 listener) {
        for (List<c1.z6.z1.z2> list : listeners.values()) {
            list.remove(listener);
        }
    }

    private void download(String url, File file) {
        File partial = new File(file.getPath() + ".download");
        try {
            partial.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            long length = connection.getContentLengthLong();
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long offset = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    offset += read;
                    int percent = length > 0 ? (int) (offset * 100 / length) : 0;
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        notifyListeners(partial, url, percent);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (partial.renameTo(file)) {
                trim();
                notifyListeners(file, url, 100);
            }
        } catch (Exception e) {
            partial.delete();
        } finally {
            downloading.remove(url);
        }
    }

    private void notifyListeners(File file, String url, int percent) {
        mainHandler.post(() -> {
            List<c1.z6.z1.z2> list = listeners.get(url);
            if (list != null) {
                for (c1.z6.z1.z2 listener : list) {
                    listener.z1(file, url, percent);
                }
            }
        });
    }

    // Drops the least recently used complete files beyond the size and count limits.
    private synchronized void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            total += files[i].length();
            if (i >= maxCount || total > maxSize) {
                files[i].delete();
            }
        }
    }

    /** Builder */
    public static class z2 {
        private final File cacheRoot;
        private long maxSize = 512 * 1024 * 1024;
        private int maxCount = Integer.MAX_VALUE;
        private z3 fileNameGenerator = x9::z4;

        public z2(Context context) {
            File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            this.cacheRoot = new File(root, "video-cache");
        }

        public z2 z5(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public z2 z4(int count) {
            this.maxCount = count;
            return this;
        }

        public z2 z3(z3 generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public z6_2 z1() {
            return new z6_2(cacheRoot, maxSize, maxCount, fileNameGenerator);
        }
    }
}
