// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served): downloads a URL into the cache folder
// (a partial file ends in ".download"), reports percent to the listeners on the main thread, ending at 100.
package com.danikula.videocache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.file.FileNameGenerator;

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

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxSize;
    private final int maxCount;
    private final FileNameGenerator fileNameGenerator;
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    HttpProxyCacheServer(File cacheRoot, long maxSize, int maxCount, FileNameGenerator fileNameGenerator) {
        this.cacheRoot = cacheRoot;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.fileNameGenerator = fileNameGenerator;
        cacheRoot.mkdirs();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    /** The cached file as a file:// URL, else the source URL while the download runs. */
    public String getProxyUrl(String url) {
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

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) {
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
            List<CacheListener> list = listeners.get(url);
            if (list != null) {
                for (CacheListener listener : list) {
                    listener.onCacheAvailable(file, url, percent);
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
            // Both limits apply together, counting from the newest file: with maxCount 2 the third
            // newest file is deleted even when under the size limit, while the library's builder
            // keeps only the last limit set.
            if (i >= maxCount || total > maxSize) {
                files[i].delete();
            }
        }
    }

    public static class Builder {
        private final File cacheRoot;
        private long maxSize = 512 * 1024 * 1024;
        private int maxCount = Integer.MAX_VALUE;
        /**
         * The default name is the bare MD5 hex of the URL, while the library's default generator
         * also appends the URL's file extension.
         */
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            this.cacheRoot = new File(root, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCount = count;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxSize, maxCount, fileNameGenerator);
        }
    }
}
