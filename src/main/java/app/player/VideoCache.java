/*
 * Shares one HttpProxyCacheServer, created on first use, between video playback, live wallpaper
 * setup and cache checks. It also keeps an in-memory map from numeric ids to saved files in the
 * mp3 directory. The map is built by scanning that directory when the singleton is created, grows
 * through putFileName, and drops entries whose files have gone when getFileName looks them up.
 * playVideo points a VideoView at the proxy URL and wraps the caller's listener so it is detached
 * once the download completes.
 */
package app.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.VideoView;

import app.util.StorageUtils;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.io.File;
import java.util.HashMap;

/**
 * Wraps the HttpProxyCacheServer for playback and maps the numeric names of files in the mp3
 * directory to their names.
 */
public class VideoCache {

    public static VideoCache instance;

    /**
     * Reads instance directly, so getInstance must have been called first. The proxy server is
     * built on the first call and reused afterwards.
     */
    public static HttpProxyCacheServer getProxyCache() {
        VideoCache videoCache = instance;

        HttpProxyCacheServer proxy = videoCache.proxyCache;
        if (proxy == null) {
            proxy = videoCache.createProxyCache();
            videoCache.proxyCache = proxy;
        }

        return proxy;
    }

    public static VideoCache getInstance() {

        if (instance == null) {
            synchronized (VideoCache.class) {
                if (instance == null) {
                    instance = new VideoCache();
                }
            }
        }

        return instance;

    }


    public HttpProxyCacheServer proxyCache;
    /**
     * Keys are numeric file base names; values are full paths inside the mp3 directory.
     */
    public HashMap<Long, String> fileNames = new HashMap<>();

    public VideoCache() {
        // Scanning the folder at creation fills fileNames before any lookup.
        indexCachedFiles();
    }

    /**
     * True only when the library already holds the URL's file in its cache.
     */
    public boolean isCached(String url) {
        HttpProxyCacheServer proxyCache = VideoCache.getProxyCache();
        return proxyCache.isCached(url);
    }

    // maps the numeric base name of each file in the folder to its path
    public void indexCachedFiles() {
        String folder = StorageUtils.getMp3Directory();

        File targetFolder = new File(folder);

        if (targetFolder.exists()) {
            // list returns names relative to the folder, and null when the folder cannot be read.
            String[] pathes = targetFolder.list();
            if (pathes != null) {
                for (int i = 0; i < pathes.length; i++) {

                    String items[] = pathes[i].split(File.separator);

                    if( ! (items.length > 0) ){
                         continue;
                    }


                    String basename = items[items.length-1];

                    // Keeps the text before the first dot, so "123.mp3" gives "123".
                    basename = basename.split("\\.")[0];

                    // A name that is not a plain number is skipped.
                    Long updatedAt;
                    try { updatedAt = Long.valueOf(basename); } catch (NumberFormatException e) { continue; }

                    // A later file with the same number replaces the earlier entry.
                    fileNames.put(updatedAt, new File(targetFolder, pathes[i]).getPath());
                }
            }
        }
    }

    public final HttpProxyCacheServer createProxyCache() {
        HttpProxyCacheServer.Builder proxyBuilder = new HttpProxyCacheServer.Builder(ApplicationBase.getInstance());
        // 1024 × 1024 × 1024 = 1,073,741,824 bytes; the next line also caps the cache at 1000
        // files.
        proxyBuilder.maxCacheSize(1024L * 1024L * 1024L);
        proxyBuilder.maxCacheFilesCount(1000);

        // The generated name decides which cache file a URL maps to, so changing the rule makes
        // files cached under the old names unreachable.
        DefaultFileNameGenerator generator = new DefaultFileNameGenerator();
        proxyBuilder.fileNameGenerator(generator);

        return proxyBuilder.build();
    }

    /**
     * When the last dot is past index 18, the name is the 18 characters before it plus the dot and
     * the rest of the URL. Otherwise it is ProxyCacheUtils.computeMD5(url), plus "." and the
     * extension when there is one.
     */
    public class DefaultFileNameGenerator implements FileNameGenerator {

        @Override
        public String generate(String url) {
            String extension = getExtension(url);

            int index = url.lastIndexOf('.');
            // Example: a 60-character URL whose last dot is at index 55 yields the substring from
            // index 37, which is 18 characters plus ".mp4".
            if (url.length() > 18 && index > 18) {
                return url.substring(index - 18);
            }

            // Short URLs and URLs whose last dot is at index 18 or earlier are hashed, and the
            // extension from getExtension is appended only when it is non-empty.
            String name = ProxyCacheUtils.computeMD5(url);
            return !TextUtils.isEmpty(extension) ? (name + "." + extension) : name;
        }


        /**
         * Returns the text after the last dot only when that dot follows the last slash and the
         * extension is at most four characters long (dotIndex + 6 > length). Example: "a/b.mp4"
         * has length 7 and its dot at 3; 9 > 7, so the result is "mp4".
         */
        public final String getExtension(String url) {
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            return dotIndex != -1 && dotIndex > slashIndex
                    && dotIndex + 2 + 4 > url.length()
                    ? url.substring(dotIndex + 1, url.length()) : "";
        }

    }

    /**
     * Records a saved file so getFileName can find it without rescanning the folder.
     */
    public void putFileName(Long updatedAt, String filepath) {
        fileNames.put(updatedAt, filepath);
    }

    /**
     * Registers a wrapping listener for this URL, then plays the local proxy URL so the video
     * downloads into the cache while it plays.
     */
    public void playVideo(String url, VideoView videoView, CacheListener downloadListener) {

        HttpProxyCacheServer proxyCache = getProxyCache();
        proxyCache.registerCacheListener(new ProxyDownloadListener(downloadListener), url);

        String proxyUrl = proxyCache.getProxyUrl(url);

        // No media controller is attached, so the view shows no playback controls.
        videoView.setMediaController(null);
        videoView.setVideoPath(proxyUrl);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnErrorListener(null);
            }
        });
        // Returning true marks every playback error as handled, so VideoView shows no error dialog
        // and does not call its completion listener.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int arg1, int arg2) {
                return true;
            }
        });

    }

    public void stopVideo(String url, VideoView videoView) {

        // stopPlayback releases the view's MediaPlayer.
        videoView.stopPlayback();

    }

    /**
     * Forwards cache progress from the proxy server to a caller's listener, and unregisters itself
     * once the download reaches 100 percent.
     */
    public static class ProxyDownloadListener implements CacheListener {

        /**
         * Null once the download has finished; after that nothing is forwarded.
         */
        public CacheListener delegate;

        public ProxyDownloadListener(CacheListener delegate) {
            this.delegate = delegate;
        }


        @Override
        public void onCacheAvailable(File file, String url, int progress) {
            // a 100% report for a file still carrying the temporary ".download" suffix is ignored
            boolean shouldReport = progress != 100 || !file.getPath().endsWith(".download");
            if (shouldReport) {
                if (delegate != null) {
                    delegate.onCacheAvailable(file, url, progress);
                }

                // After 100% the delegate is dropped and this listener is passed to
                // proxyCache.unregisterCacheListener, so a later 100% report reaches no one.
                if (progress == 100) {
                    delegate = null;

                    HttpProxyCacheServer proxyCache = VideoCache.getProxyCache();
                    proxyCache.unregisterCacheListener(this);
                }
            }
        }

    }


    /**
     * Returns null both for an unknown id and for an id whose file no longer exists. In the second
     * case the stale entry is removed, so later lookups skip the file check.
     */
    public String getFileName(Long updatedAt) {
        String filename = fileNames.get(updatedAt);

        if (filename == null) {
            return null;
        }


        File mp3File = new File(filename);
        if (!mp3File.exists()) {
            fileNames.remove(updatedAt);
            return null;
        }

        return filename;
    }


    /**
     * Playback and the live wallpaper use this URL, so their streams pass through the local cache.
     */
    public String getProxyUrl(String url) {
        HttpProxyCacheServer proxyCache = VideoCache.getProxyCache();
        String proxyUrl = proxyCache.getProxyUrl(url);
        return proxyUrl;
    }

}
