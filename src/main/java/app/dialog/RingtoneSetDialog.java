/*
 * Lets the user apply one audio item as the phone ringtone, notification sound or alarm, and
 * offers a promo or live-wallpaper route from a fourth button. A type button checks permissions,
 * then downloadAndApply picks a source: a local file, a previously extracted MP3, or a fresh
 * extraction whose result arrives through DownloadCallback and, on its failure, ProgressListener.
 * A source that is obtained is passed to applyRingtone, which copies it into ringtone storage and
 * has setAsRingtone register it with MediaStore and make it the system default. The pending flag
 * is shared with those listeners and with a delayed timeout task, which gives up when nothing was
 * applied in time.
 */
package app.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.ads.AdManager;
import app.config.RemoteConfig;
import app.constants.AnalyticsEvents;
import app.constants.ConfigKeys;
import app.constants.PathConstants;
import app.constants.PrefKeys;
import app.constants.StringKeys;
import app.loading.DialogManager;
import app.model.RingtoneChangedEvent;
import app.player.PermissionHelper;
import app.player.PreferenceStore;
import app.player.VideoCache;
import app.player.WallpaperLauncher;
import app.referrer.InstallReferrerManager;
import app.task.TaskScheduler;
import app.util.AnalyticsLogger;
import app.util.AndroidUtils;
import app.util.AudioExtractor;
import app.util.ResourceUtils;
import app.util.StorageUtils;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * Callers fill the item fields through showFor and, for streamed items, enableOnlineMode. The
 * numbered codes in the failure analytics values tell which step of an apply failed.
 */
public class RingtoneSetDialog extends BaseDialog {
  public String url;
  public String filePath;
  public long audioId;
  public String title;
  /**
   * Type code 1, 2 or 4 for ringtone, notification or alarm, matching RingtoneManager's
   * TYPE_RINGTONE, TYPE_NOTIFICATION and TYPE_ALARM values. It starts at 1 and keeps the last type
   * button pressed, which showFor reuses when asked to apply at once.
   */
  public int ringtoneType;
  public ResultCallback resultCallback;
  public FallbackCallback fallbackCallback;
  /**
   * True for streamed items: the source then comes from url through extraction or the cache, and
   * failures are logged under the online event instead of the local one.
   */
  public boolean online;
  /**
   * Delay in milliseconds before the timeout task in downloadAndApply gives up; 10000 by default.
   */
  public int timeoutMillis;
  /**
   * Set true when an apply starts and false when applyRingtone runs or the timeout fires. The
   * timeout task acts only while it is still true, and ProgressListener applies only while it is
   * true, so a cache download finishing after the timeout is logged but not applied.
   */
  public AtomicBoolean pending;

  public RingtoneSetDialog(Activity activity) {
    super(activity);
    this.ringtoneType = 1;
    this.online = false;
    this.timeoutMillis = 10000;
    this.pending = new AtomicBoolean(false);
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.bd);
    // bindButtons looks up views from this layout, so it has to follow setContentView.
    bindButtons();
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

  /**
   * Each type button records its type before applying, so a later showFor with confirm reuses it.
   */
  private void onRingtoneClicked(View view) {
    this.ringtoneType = 1;
    applyWithPermission(1);
  }

  private void onNotificationClicked(View view) {
    this.ringtoneType = 2;
    applyWithPermission(2);
  }

  private void onAlarmClicked(View view) {
    this.ringtoneType = 4;
    applyWithPermission(4);
  }

  /**
   * The music button leaves this dialog for the promo dialog or the live wallpaper.
   */
  private void onMusicClicked(View view) {
    showPromoDialog();
    dismiss();
  }

  /**
   * Empty override, so the back key neither cancels nor dismisses the dialog; leaving is left to
   * the close and music buttons.
   */
  @Override public void onBackPressed() {
  }

  /**
   * Without both storage and write-settings permission it hands over to the fallback callback and
   * stops; when no fallback is set it goes on to apply anyway. The ResultCallback passed down
   * forwards the outcome to resultCallback.
   */
  public final void applyWithPermission(int type) {
    if (!PermissionHelper.hasStoragePermissions() ||
        !PermissionHelper.hasWriteSettingsPermission()) {
      if (this.fallbackCallback != null) {
        this.fallbackCallback.onComplete();
        return;
      }
    }
    downloadAndApply(type, result -> notifyResult(result));
  }

  private void notifyResult(boolean success) {
    if (this.resultCallback != null) {
      this.resultCallback.onResult(success);
    }
  }

  public final void showPromoDialog() {
    List<String> config = RemoteConfig.getList(ConfigKeys.PROMO_DIALOG);
    // Remote list layout: entry 0 is the show flag, 1 the message, 2 a package name and 3 a URL
    // template. An empty list means no promo and goes straight to the wallpaper.
    boolean show = config.size() > 0 ? Boolean.parseBoolean(config.get(0)) : false;
    // The promo shows only when enabled and the named package is not installed; with the flag true
    // the list must hold at least three entries.
    if (show && !AndroidUtils.isPackageInstalled(config.get(2))) {
      MessageDialog dialog = new MessageDialog(activity);
      dialog.showWithMessage(config.get(1), result -> onPromoResult(config, result));
    } else {
      openWallpaper();
    }
  }

  /**
   * A yes opens a store listing built from the template; a no falls back to the live wallpaper.
   */
  private void onPromoResult(List<String> config, boolean confirmed) {
    if (confirmed) {
      String template = config.get(3);
      String referrer = InstallReferrerManager.getInstance().getSavedReferrer();
      int savedHash = referrer.hashCode();
      // The template's first argument is the saved referrer's hashCode and its second is audioId.
      String url = String.format(template, savedHash, audioId);
      AndroidUtils.openStoreListing(url);
    } else {
      openWallpaper();
    }
  }

  /**
   * Logs the open and, when an activity is attached, preloads the wallpaper ad before launching
   * the live wallpaper with the item's url.
   */
  public final void openWallpaper() {
    String eventValue = String.valueOf(
        audioId + AnalyticsEvents.SEPARATOR + AnalyticsEvents.VALUE_SUCCESS);
    AnalyticsLogger.logEventWithValue(AnalyticsEvents.EVENT_OPEN_WALLPAPER, eventValue);
    if (activity != null) {
      AdManager.getInstance().preload(activity, StringKeys.WALLPAPER_AD, null);
      WallpaperLauncher.getInstance().launchDynamicWallpaper(activity, url);
    }
  }

  /**
   * Shows the loading indicator, marks the apply pending, then picks a source: filePath when
   * offline, the MP3 stored for audioId when one was extracted before, or otherwise a new
   * extraction from url. Local and stored sources apply synchronously, clearing pending before the
   * timeout is scheduled, so that timeout then does nothing.
   */
  public final void downloadAndApply(int type, ResultCallback callback) {
    DialogManager.showLoading(activity);
    pending.set(true);
    if (online) {
      String cached = VideoCache.getInstance().getFileName(audioId);
      if (cached != null) {
        applyRingtone(cached, type, callback);
      } else {
        // The extraction target is <mp3 directory>/<audioId>.mp3, e.g. audio 42 writes 42.mp3; the
        // directory is created first if missing.
        String mp3Path = StorageUtils.getMp3Directory();
        File dir = new File(mp3Path);
        if (!dir.exists()) dir.mkdirs();
        String outPath = mp3Path + File.separator + audioId + ".mp3";
        String proxyUrl = VideoCache.getInstance().getProxyUrl(url);
        // Extraction reads through VideoCache's proxy URL for url, and DownloadCallback receives
        // the result.
        AudioExtractor.extractAudio(proxyUrl, outPath,
            new DownloadCallback(this, type, callback));
      }
    } else {
      applyRingtone(filePath, type, callback);
    }
    // Gives up waiting and tells the user if nothing was applied in time.
    Runnable timeoutRunnable = new Runnable() {
      @Override public void run() {
        try {
          if (getPending(RingtoneSetDialog.this).get()) {
            getPending(RingtoneSetDialog.this).set(false);
            DialogManager.dismiss();
            DialogManager.showToast(ResourceUtils.getStringById(R.string.dz));
          }
        } catch (Exception ignored) {
        }
      }
    };
    // Once timeoutMillis has passed with the apply still pending, the task clears the flag, so a
    // late cache completion is not applied, and hides the loading indicator; any exception in it
    // is swallowed.
    TaskScheduler.postDelayed(timeoutMillis, timeoutRunnable);
  }

  /**
   * Clearing pending first keeps the timeout task and ProgressListener from acting on this apply
   * again. The file is copied into ringtone storage for this audioId and type only if none is
   * there yet; a failed copy reports false without touching system settings. Results are logged as
   * "<type>##<status>".
   */
  public final void applyRingtone(String sourcePath, int type, ResultCallback callback) {
    pending.set(false);
    String eventName = AnalyticsEvents.EVENT_SET_RINGTONE;
    String audioStr = String.valueOf(audioId);
    AnalyticsLogger.logEventWithParam(eventName, AnalyticsEvents.PARAM_AUDIO_ID, audioStr);
    if (!StorageUtils.ringtoneExists(audioId, type)) {
      boolean copied = StorageUtils.copyToRingtones(sourcePath, audioId, type);
      if (!copied) {
        String eventValue = type + "##" + AnalyticsEvents.VALUE_FAILED;
        AnalyticsLogger.logEventWithParam(eventName, AnalyticsEvents.PARAM_RESULT, eventValue);
        if (callback != null) callback.onResult(false);
        return;
      }
    }
    boolean result = setAsRingtone(type);
    String resultStatus = result ? AnalyticsEvents.VALUE_SUCCESS : AnalyticsEvents.VALUE_FAILED;
    String eventValue = type + "##" + resultStatus;
    AnalyticsLogger.logEventWithParam(eventName, AnalyticsEvents.PARAM_RESULT, eventValue);
    if (callback != null) callback.onResult(result);
  }

  /**
   * Resolves the stored file for audioId and type, registers it through insertIntoMediaStore and,
   * when that works, records title as the current name for that type and posts
   * RingtoneChangedEvent. Codes logged here: 2 when the file is missing and 3 when registration
   * throws, each as "<audioId>##<type>##<code>", e.g. "42##1##2".
   */
  public final boolean setAsRingtone(int type) {
    String ringtonePath = StorageUtils.getRingtonePath(audioId, type);
    // Every occurrence of PATH_PREFIX is removed so the path can be opened as a plain File.
    if (ringtonePath.contains(PathConstants.PATH_PREFIX)) {
      ringtonePath = ringtonePath.replace(PathConstants.PATH_PREFIX, "");
    }
    File ringtoneFile = new File(ringtonePath);
    if (!ringtoneFile.exists()) {
      if (online) {
        String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
        String eventValue = audioId + "##" + type + "##2";
        AnalyticsLogger.logEventWithValue(eventName, eventValue);
      } else {
        String eventName = AnalyticsEvents.EVENT_LOCAL_SET_FAILED;
        String eventValue = audioId + "##" + type + "##2";
        AnalyticsLogger.logEventWithValue(eventName, eventValue);
      }
      return false;
    }
    ApplicationBase.getInstance();
    // Only 1, 2 and 4 set a flag; any other type registers the file with all three flags false.
    boolean isRingtone = type == 1;
    boolean isNotification = type == 2;
    boolean isAlarm = type == 4;
    boolean stored;
    try {
      stored = insertIntoMediaStore(ringtonePath, type,
          isRingtone, isNotification, isAlarm);
    } catch (Exception e) {
      if (online) {
        String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
        String eventValue = audioId + "##" + type + "##3";
        AnalyticsLogger.logEventWithValue(eventName, eventValue);
      } else {
        String eventName = AnalyticsEvents.EVENT_LOCAL_SET_FAILED;
        String eventValue = audioId + "##" + type + "##3";
        AnalyticsLogger.logEventWithValue(eventName, eventValue);
      }
      stored = false;
    }
    // A title is saved only for the three known types, but the change event is posted for any
    // stored result.
    if (stored) {
      switch (type) {
        case 1:
          PreferenceStore.getInstance().putString(PrefKeys.RINGTONE_TITLE, title);
          break;
        case 2:
          PreferenceStore.getInstance().putString(PrefKeys.NOTIFICATION_TITLE, title);
          break;
        case 4:
          PreferenceStore.getInstance().putString(PrefKeys.ALARM_TITLE, title);
          break;
      }
      EventBus.getDefault().post(new RingtoneChangedEvent());
    }
    return stored;
  }

  /**
   * Registers path in MediaStore with the given flags and makes the entry the default for each
   * flagged kind, returning whether that happened. On Android 10 and later it reuses a row whose
   * _data matches path or inserts a new one and copies the bytes in; earlier it deletes any row
   * for the path and inserts a fresh one. Codes: 7 missing file, 4 copy failure, 5 no usable URI,
   * 6 legacy insert returned null.
   */
  public final boolean insertIntoMediaStore(String path, int ringtoneType,
      boolean isRingtone, boolean isNotification, boolean isAlarm) {
    File file = new File(path);
    if (!file.exists()) {
      if (online) {
        String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
        String eventValue = audioId + "##" + ringtoneType + "##7";
        AnalyticsLogger.logEventWithValue(eventName, eventValue);
      } else {
        String eventName = AnalyticsEvents.EVENT_LOCAL_SET_FAILED;
        String eventValue = audioId + "##" + ringtoneType + "##7";
        AnalyticsLogger.logEventWithValue(eventName, eventValue);
      }
      return false;
    }
    // SDK_INT above P means Android 10 or later.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      ContentValues cv = new ContentValues();
      cv.put("_data", file.getAbsolutePath());
      cv.put("_display_name", title);
      cv.put("title", title);
      cv.put("mime_type", getMimeType(path));
      cv.put("_size", file.length());
      cv.put("artist", ApplicationBase.getInstance()
          .getString(R.string.app_name));
      cv.put("is_ringtone", isRingtone);
      cv.put("is_notification", isNotification);
      cv.put("is_alarm", isAlarm);
      cv.put("is_music", true);
      // Looks up an existing audio row for this exact path, so re-applying the same file reuses
      // its id instead of adding a row.
      Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(path);
      Cursor cursor = activity.getContentResolver().query(
          contentUri, null, "_data=?", new String[] { path }, null);
      Uri insertUri = null;
      if (cursor != null && cursor.moveToFirst()) {
        String id = cursor.getString(cursor.getColumnIndex("_id"));
        insertUri = Uri.parse("content://media/external/audio/media/" + id);
      }
      if (cursor != null) cursor.close();
      if (insertUri == null) {
        // If insert returns null, or opening or copying into the stream throws, code 4 is logged,
        // and then code 5 below because insertUri is null.
        insertUri = activity.getContentResolver().insert(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);
        // Copies the file contents into the new media entry.
        try (OutputStream out = activity.getContentResolver().openOutputStream(insertUri)) {
          int size = (int) file.length();
          byte[] buffer = new byte[size];
          // IOExceptions while copying fail the call, so the entry is not made the default.
          try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
            bis.read(buffer, 0, size);
            bis.close();
            out.write(buffer);
            out.close();
            out.flush();
          }
        } catch (Exception e) {
          // The entry left empty or partial is removed, so a later apply does not reuse it.
          if (insertUri != null) activity.getContentResolver().delete(insertUri, null, null);
          insertUri = null;
          if (online) {
            String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
            String eventValue = audioId + "##" + ringtoneType + "##4";
            AnalyticsLogger.logEventWithValue(eventName, eventValue);
          } else {
            String eventName = AnalyticsEvents.EVENT_LOCAL_SET_FAILED;
            String eventValue = audioId + "##" + ringtoneType + "##4";
            AnalyticsLogger.logEventWithValue(eventName, eventValue);
          }
          e.printStackTrace();
        }
      }
      boolean updated;
      // Each flag points the matching system default at the same entry, and the entry's path is
      // then passed to scanMediaFile.
      if (insertUri != null) {
        if (isNotification) {
          RingtoneManager.setActualDefaultRingtoneUri(
              activity, RingtoneManager.TYPE_NOTIFICATION, insertUri);
        }
        if (isRingtone) {
          RingtoneManager.setActualDefaultRingtoneUri(
              activity, RingtoneManager.TYPE_RINGTONE, insertUri);
        }
        if (isAlarm) {
          RingtoneManager.setActualDefaultRingtoneUri(
              activity, RingtoneManager.TYPE_ALARM, insertUri);
        }
        AndroidUtils.scanMediaFile(insertUri.getPath());
        updated = true;
      } else {
        if (online) {
          String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
          String eventValue = audioId + "##" + ringtoneType + "##5";
          AnalyticsLogger.logEventWithValue(eventName, eventValue);
        } else {
          String eventName = AnalyticsEvents.EVENT_LOCAL_SET_FAILED;
          String eventValue = audioId + "##" + ringtoneType + "##5";
          AnalyticsLogger.logEventWithValue(eventName, eventValue);
        }
        updated = false;
      }
      return updated;
    } else {
      // Before Android 10 the row's _data points at the file itself, so no bytes are copied;
      // deleting any old row for the path first keeps one entry per file.
      String absPath = file.getAbsolutePath();
      ContentValues cv = new ContentValues();
      cv.put("_data", absPath);
      cv.put("_display_name", title);
      cv.put("title", title);
      cv.put("_size", file.length());
      cv.put("artist", ApplicationBase.getInstance()
          .getString(R.string.app_name));
      cv.put("is_ringtone", isRingtone);
      cv.put("is_notification", isNotification);
      cv.put("is_alarm", isAlarm);
      cv.put("is_music", true);
      Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(absPath);
      activity.getContentResolver().delete(contentUri,
          "_data=?", new String[] { absPath });
      Uri insertUri = activity.getContentResolver().insert(contentUri, cv);
      if (insertUri != null) {
        if (isNotification) {
          RingtoneManager.setActualDefaultRingtoneUri(
              activity, RingtoneManager.TYPE_NOTIFICATION, insertUri);
        }
        if (isRingtone) {
          RingtoneManager.setActualDefaultRingtoneUri(
              activity, RingtoneManager.TYPE_RINGTONE, insertUri);
        }
        if (isAlarm) {
          RingtoneManager.setActualDefaultRingtoneUri(
              activity, RingtoneManager.TYPE_ALARM, insertUri);
        }
        AndroidUtils.scanMediaFile(insertUri.getPath());
        return true;
      } else {
        if (online) {
          String eventName = AnalyticsEvents.EVENT_ONLINE_SET_FAILED;
          String eventValue = audioId + "##" + ringtoneType + "##6";
          AnalyticsLogger.logEventWithValue(eventName, eventValue);
        } else {
          String eventName = AnalyticsEvents.EVENT_LOCAL_SET_FAILED;
          String eventValue = audioId + "##" + ringtoneType + "##6";
          AnalyticsLogger.logEventWithValue(eventName, eventValue);
        }
        return false;
      }
    }
  }

  /**
   * Maps the path's extension to a MIME type through the platform table, e.g. "/x/42.mp3" gives
   * "mp3" and then "audio/mpeg"; an unknown extension yields null.
   */
  public static String getMimeType(String filePath) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
    return extension != null
        ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        : null;
  }

  /**
   * These static accessors let DownloadCallback and ProgressListener read the item fields and the
   * pending flag and start an apply.
   */
  public static long getAudioId(RingtoneSetDialog dialog) {
    return dialog.audioId;
  }

  public static String getFilePath(RingtoneSetDialog dialog) {
    return dialog.filePath;
  }

  public static void forwardApply(RingtoneSetDialog dialog, String sourcePath, int type,
      ResultCallback callback) {
    // Going through applyRingtone means the listener's apply also clears pending.
    dialog.applyRingtone(sourcePath, type, callback);
  }

  public static AtomicBoolean getPending(RingtoneSetDialog dialog) {
    return dialog.pending;
  }

  /**
   * Close dismisses; hd, hc and ha apply as ringtone, notification and alarm; hf goes to the promo
   * or the wallpaper.
   */
  public final void bindButtons() {
    findViewById(R.id.fx)
        .setOnClickListener(v -> onCloseClicked(v));
    findViewById(R.id.hd)
        .setOnClickListener(v -> onRingtoneClicked(v));
    findViewById(R.id.hc)
        .setOnClickListener(v -> onNotificationClicked(v));
    findViewById(R.id.ha)
        .setOnClickListener(v -> onAlarmClicked(v));
    findViewById(R.id.hf)
        .setOnClickListener(v -> onMusicClicked(v));
  }

  public void showFor(String url, String filePath, String title, long audioId,
      boolean confirm, ResultCallback callback) {
    // Showing first runs onCreate on the first showing, so the buttons are bound; the fields are
    // still set before any click can read them.
    super.show();
    this.url = url;
    this.filePath = filePath;
    this.audioId = audioId;
    this.title = title;
    this.resultCallback = callback;
    // With confirm true the apply starts at once using ringtoneType, which is 1 on a new dialog.
    if (confirm) {
      applyWithPermission(ringtoneType);
    }
  }

  /**
   * Needs the layout from onCreate, so call it after the dialog is shown. The hf button is visible
   * only when the remote MUSIC_BUTTON_ENABLED flag is true, and hidden by default.
   */
  public void enableOnlineMode() {
    online = true;
    boolean showMusic = RemoteConfig.getBoolean(ConfigKeys.MUSIC_BUTTON_ENABLED, false);
    View musicButton =
        findViewById(R.id.hf);
    musicButton.setVisibility(showMusic && online ? View.VISIBLE : View.GONE);
  }

  public void setFallbackCallback(FallbackCallback callback) {
    this.fallbackCallback = callback;
  }

  /**
   * Receives the outcome of one apply: true only when the file was registered and set as the
   * default.
   */
  public interface ResultCallback {
    void onResult(boolean success);
  }

  /**
   * Called instead of applying when a required permission is missing.
   */
  public interface FallbackCallback {
    void onComplete();
  }
}
