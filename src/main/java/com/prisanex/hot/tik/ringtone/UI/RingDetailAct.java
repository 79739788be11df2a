/*
 * Shows one ring from a list passed in by open() and lets the user play it, step to the previous
 * or next ring, collect it, download it into the cache, delete it and set it as a ringtone.
 * initViews reads the list and position from the intent and calls loadCurrentRing, which picks
 * currentRing and hands off to refreshUi to redraw buttons from the lock state, the saved
 * CollectItem and CollectUser records, and the remote flags newFlow and autoAdvance. Playback runs
 * through the shared AudioPlayer, which reports back through onProgress, onPausedChanged and
 * onReset. Those callbacks keep the playing, playbackActive, barAnimating and progressStarted
 * flags in step with the play icon and the bar graph. Locked rings are unlocked through a choice
 * dialog and a reward ad. Setting a ringtone first asks for storage permission and then for the
 * write-settings permission, and the results arrive through onRequestPermissionsResult and
 * onResume.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import ads.mediation.bridge.MediationType;
import app.ads.AdEventForwarder;
import app.ads.AdManager;
import app.ads.AdSizeType;
import app.ads.BannerAdConfig;
import app.ads.InterstitialCounter;
import app.ads.RewardAdLoader;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Ring;
import app.constants.RemoteConfigKeys;
import app.constants.EventKeys;
import app.constants.IntentKeys;
import app.constants.PathConstants;
import app.constants.StringKeys;
import app.data.entity.CollectItem;
import app.data.entity.CollectUser;
import app.data.query.CollectItemQuery;
import app.data.query.CollectUserQuery;
import app.loading.DialogManager;
import app.model.LoveChangedEvent;
import app.model.DownloadChangedEvent;
import app.player.AudioPlayer;
import app.player.PermissionHelper;
import app.player.VideoCache;
import app.config.RemoteConfig;
import app.dialog.AdProgressDialog;
import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.InputDialog;
import app.dialog.RingtoneSetDialog;
import app.util.AnalyticsLogger;
import app.util.AndroidUtils;
import app.util.DisplayUtils;
import app.util.ResourceUtils;
import app.task.TaskScheduler;
import app.util.TimeFormatter;
import org.greenrobot.eventbus.EventBus;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;
import com.prisanex.hot.tik.ringtone.view.BarGraphView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import popular.ringtones.android.i.phone.ringtone2022.R;

/**
 * 铃声详情页
 */
public class RingDetailAct extends BaseActivity implements AudioPlayer.PlayerListener {

    /**
     * The views below are bound from the layout returned by getLayoutId. The ids g4, g7, g1, fz,
     * g8, g0 and g5 are the cases handled in onClick.
     */
    @BindView(R.id.p4)
    public ImageView toolbarReturn;

    @BindView(R.id.p3)
    public ImageView toolbarMore;


    @BindView(R.id.fz)
    public RelativeLayout imDelete;

    @BindView(R.id.g7)
    public ImageView imPrevious;

    @BindView(R.id.g4)
    public ImageView imNext;

    @BindView(R.id.g1)
    public RelativeLayout imLove;

    @BindView(R.id.g8)
    public RelativeLayout imSetting;

    @BindView(R.id.m3)
    public RelativeLayout rlSettingTop;

    @BindView(R.id.fy)
    public ImageView imCollect;

    @BindView(R.id.g0)
    public RelativeLayout imDown;

    @BindView(R.id.lf)
    public ProgressBar playProgress;

    @BindView(R.id.g5)
    public ImageView imPlay;

    @BindView(R.id.lg)
    public TextView playTime;

    @BindView(R.id.le)
    public TextView playAllTime;

    /**
     * Set to GONE on every ring switch. onProgress makes it visible again with a scale animation
     * once playback progress first passes zero.
     */
    @BindView(R.id.jx)
    public MediationNativeAdView rectNativeAdView;

    /**
     * Animated while audio plays. It is made INVISIBLE once the native ad is shown or loaded, and
     * switchRing makes it VISIBLE again.
     */
    @BindView(R.id.br)
    public BarGraphView barGraphView;

    @BindView(R.id.p5)
    public TextView toolbarTitle;

    @BindView(R.id.m0)
    public RelativeLayout rlDeleteTop;

    @BindView(R.id.m2)
    public RelativeLayout rlLoveTop;

    @BindView(R.id.mm)
    public TextView settingTv;

    @BindView(R.id.g9)
    public ImageView imSettingIcon;

    /**
     * refreshUi shows or hides this view depending on newFlow, the lock state and whether the ring
     * is downloaded.
     */
    @BindView(R.id.gb)
    public ImageView imUnlockAd;

    @BindView(R.id.m1)
    public RelativeLayout rlDownTop;

    /**
     * Passed to VideoCache.playVideo and stopVideo, which drive the caching of the current ring's
     * audio url during a download.
     */
    @BindView(R.id.cn)
    public VideoView cacheVideo;

    /**
     * Replaced in initViews by the intent's list. It must not be empty, because loadCurrentRing
     * calls rings.get(currentIndex), which throws when the index is out of range.
     */
    public List<Ring> rings = new ArrayList<>();
    /**
     * switchRing's guard keeps this value in the range 0 to rings.size() - 1.
     */
    public int currentIndex = 0; //左右切换铃声用的功能，每次操作后控制加减的index 不写标识就为0
    /**
     * Assigned only in loadCurrentRing. Every other method reads the ring through this field.
     */
    public Ring currentRing; //当前的铃声,通过currentIndex来获取
    /**
     * Recomputed in loadCurrentRing and refreshUi as the negation of CatalogManager.isTrackLocked.
     * False means locked, and under newFlow a locked ring sends the download and play clicks to
     * the choice dialog.
     */
    public boolean catalogFlag = true; //是否是目录标识，默认true
    /**
     * True when at least one CollectItem exists for the ring id. It is set by refreshUi and by a
     * successful download in onProgressDismissed.
     */
    public boolean downloaded = false; //铃声标识是否下载
    public boolean collected = false; //是否收藏过该铃声
    /**
     * Updated by the player callbacks and by the pauses in onPlayClick and onPause. onPlayClick
     * uses it to choose between pausing and starting.
     */
    public boolean playing = false; // 是否播放中
    /**
     * Set after the user is sent to the write-settings screen. onResume checks the permission and
     * then clears the flag.
     */
    public boolean awaitingPermission = false; // 铃声权限需要后台判断
    public ChoiceDialog choiceDialog;

    /**
     * switchRing calls tryShow on each successful switch. When it shows an interstitial, playback
     * waits for onNavigationAdClosed.
     */
    public InterstitialCounter adHelper = new InterstitialCounter(StringKeys.INTER_ACTION);
    /**
     * Set in initViews when the open ad is still pending. onResume then shows that ad before the
     * first play, and playRing clears the flag.
     */
    public boolean adPending = false;
    /**
     * Counts only the switches that passed the bounds guard. onDestroy logs the total.
     */
    public int switchCount = 0;

    /**
     * Set when the user is sent to the app settings screen after a storage denial. onResume logs
     * whether storage is now granted.
     */
    public boolean awaitingAppSettings = false;
    /**
     * When false, playRing(true) only resets state and does not play. onPlayClick also downloads a
     * not-yet-downloaded ring instead of playing it. When true, switching rings starts playback.
     */
    public boolean autoAdvance = true; /** 远程配置自动播放， 默认true*/
    /**
     * Selects one of two orderings in the download click and in the unlock icon rule in refreshUi.
     */
    public boolean newFlow = false;  /** 远程配置的新版本 初期默认true*/

    public InputDialog inputDialog;
    public RingtoneSetDialog ringtoneSetDialog;
    public AdProgressDialog progressDialog;
    public ConfirmDialog confirmDialog;

    /**
     * Set from the native ad load result. hideBarGraph hides the bars only when this is true.
     */
    public boolean nativeAdShown = false;
    /**
     * Stops loadNativeAd from starting a second load. onNativeAdShown clears it.
     */
    public boolean nativeAdLoading = false;
    /**
     * Set by onPause when audio was playing. onProgress ignores player ticks while it is true, and
     * onResume clears it.
     */
    public boolean pausedWhilePlaying = false;
    /**
     * Keeps onProgress from restarting the bar animation on every progress tick.
     */
    public boolean barAnimating = false;
    /**
     * Set on the first positive progress and cleared on pause.
     */
    public boolean progressStarted = false;
    /**
     * True once playRing has started a session. onPlayClick then resumes instead of restarting,
     * and onReset clears it.
     */
    public boolean playbackActive = false;
    /**
     * 启动当前Activity
     */
    public static void open(Context context, List<Ring> rings, int position) {
        // The cast needs the caller's List implementation to be Serializable, otherwise a
        // ClassCastException is thrown here.
        Intent intent = new Intent(context, RingDetailAct.class);
        intent.putExtra(IntentKeys.EXTRA_RINGS, (Serializable) rings);
        intent.putExtra(IntentKeys.EXTRA_POSITION, position);
        startActivityLogged(context, intent);
    }

    @Override
    public void initViews() {
        // Both flags are read first because loadCurrentRing, refreshUi and playRing below depend
        // on them.
        autoAdvance = RemoteConfig.getBoolean(RemoteConfigKeys.AUTO_ADVANCE_KEY, false);
        newFlow = RemoteConfig.getBoolean(RemoteConfigKeys.NEW_FLOW_KEY, true); //初期默认true
        toolbarReturn.setOnClickListener(this::onReturnClick);
        //获取当前的铃声列表和当前位置的索引
        rings = (List<Ring>) getIntent().getSerializableExtra(IntentKeys.EXTRA_RINGS);
        // A missing position falls back to index 0.
        currentIndex = getIntent().getIntExtra(IntentKeys.EXTRA_POSITION, 0);
        toolbarMore.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.by));
        //点击输入框调用弹框
        toolbarMore.setOnClickListener(this::onMoreClick);
        // byUs is true here, so refreshUi delays a possible choice dialog by 1000 ms.
        loadCurrentRing(true);
        // If the open ad is still pending, the first play is deferred to onResume. playRing(true)
        // with autoAdvance false only resets state.
        if (!AdManager.getInstance().isPending(StringKeys.OPEN_ACTION)) {
            playRing(true);
        } else {
            adPending = true;
        }

        // Shows the banner and then loads the rectangle native ad into rectNativeAdView.
        showNativeAd(StringKeys.BANNER_ACTION, -1, AdSizeType.SIZE_BANNER, 0, null);
        loadNativeAd();
    }

    private void onReturnClick(View view) {
        openFirstActivity();
    }

    private void onMoreClick(View view) {
        showInputDialog();
    }

    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.g4:
                switchRing(true);
                break;
            case R.id.g7:
                switchRing(false);
                break;
            case R.id.g1: //红心
                toggleCollect();
                break;

            case R.id.fz://删除
                deleteLocalRing();
                break;

            case R.id.g8:
                //设置铃声
                onSetRingtoneClick();
                break;
            // With newFlow, a locked ring always opens the choice dialog, and an unlocked ring is
            // downloaded if it isn't already. Without newFlow, the download comes first and the
            // dialog opens only for a locked ring that is already downloaded. For example, a
            // locked, undownloaded ring opens the dialog under newFlow and starts a download
            // otherwise. An unlocked, downloaded ring does nothing in either case.
            case R.id.g0://下载
                if (newFlow) {
                    if (!catalogFlag) {
                        showChoiceDialog();
                    } else if (!downloaded) {
                        downloadRing(true);
                    }
                } else {
                    if (!downloaded) {
                        downloadRing(true);
                    } else if (!catalogFlag) {
                        showChoiceDialog();
                    }
                }
                break;
            case R.id.g5://播放
                onPlayClick();
                break;
        }
    }

    public final void onSetRingtoneClick() {
        // Setting a ringtone needs a ring that is both downloaded and unlocked, otherwise the dl
        // string is shown as a toast. After that check, storage permission comes first, then
        // write-settings, then the dialog.
        if (!downloaded || !catalogFlag) {
            //如果是false
            Toast.makeText(this, ResourceUtils.getStringById(R.string.dl), Toast.LENGTH_SHORT).show();
        } else {
            if (!PermissionHelper.hasStoragePermissions()) {
                PermissionHelper.requestStoragePermissions(RingDetailAct.this);
            } else if (!PermissionHelper.hasWriteSettingsPermission()) {
                showConfirmDialog(true);
            } else {
                showRingtoneSetDialog();
            }
        }
    }

    public final void onPlayClick() {
        // A locked ring under newFlow never plays from here, and the user is offered the unlock
        // choice instead.
        if (!catalogFlag && newFlow) {
            showChoiceDialog();
        } else if (!autoAdvance && !downloaded) {
            downloadRing(false);
        } else {
            if (playing) {
                //暂停播放
                AudioPlayer.getInstance().pause();
                playing = false;
            } else {
                int volume = getStreamVolume();
                // A muted music stream only shows the c3 toast. Playback still goes ahead.
                if (volume == 0) {
                    DialogManager.showToast(ResourceUtils.getStringById(R.string.c3));
                }
                // An active session is resumed where it stopped. Otherwise a new session starts
                // through playRing.
                if (playbackActive) {
                    AudioPlayer.getInstance().resume();
                } else {
                    if (!catalogFlag && newFlow) {
                        showChoiceDialog();
                    } else {
                        playRing(false);
                    }
                }
            }
        }
    }

    /**
     * 播放铃声
     */
    public final void playRing(boolean byUs) {
        // Cleared here so that onResume does not show the open ad again after playback has begun.
        adPending = false;
        playTime.setText(TimeFormatter.formatDuration(0L));
        // For a first load with autoAdvance off, the session is marked inactive so that the next
        // play click starts a new one.
        if (!autoAdvance && byUs) {
            playbackActive = false;
            return;
        }

        playbackActive = true;
        // The previous ring is stopped before the new url starts, so two rings never overlap.
        AudioPlayer.getInstance().stop();
        // Passing this as the listener routes the progress, pause and reset callbacks to this
        // activity.
        AudioPlayer.getInstance().play(getPlaybackUrl(), false, this);
    }

    public final String getPlaybackUrl() {
        //先判断如果是缓存过的铃声，就播放缓存的，因为已经下载过了，没有缓存过的铃声 就播放原曲
        String url = currentRing.getAudioUrl();
        // A cached ring plays from the proxy url. Any other ring streams from its original audio
        // url.
        if (VideoCache.getInstance().isCached(url)) {
            url = VideoCache.getInstance().getProxyUrl(url);
        }
        return url;
    }

    public final int getStreamVolume() {
        // Reads the music stream volume through the application context. onPlayClick treats 0 as
        // muted.
        AudioManager audio = (AudioManager) ApplicationBase.getInstance().getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 下载铃声
     */
    public final void downloadRing(boolean afterAd) {
        // Dismisses any earlier progress dialog first, so only one dismiss listener remains
        // active.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // A ring that has a cache entry but no CollectItem is treated as an unfinished download.
        // Its cached file is deleted so caching starts again. The file path comes from stripping
        // PATH_PREFIX from the proxy url.
        if (CollectItemQuery.findCollectItemsByDataId(currentRing.getId()).size() == 0 && VideoCache.getInstance().isCached(currentRing.getAudioUrl())) {
            String url = VideoCache.getInstance().getProxyUrl(currentRing.getAudioUrl());
            url = url.replace(PathConstants.PATH_PREFIX, "");
            File file = new File(url);
            if (file.exists()) {
                file.delete();
            }
        }
        // Checked again after the delete. If the ring is still cached, no dialog opens and no
        // caching starts.
        boolean cached = VideoCache.getInstance().isCached(currentRing.getAudioUrl());
        if (!cached) {
            VideoCache.getInstance().stopVideo(currentRing.getAudioUrl(), cacheVideo);

            // The third argument is !cached, which is always true inside this branch.
            progressDialog = new AdProgressDialog(this, ResourceUtils.getStringById(R.string.dq), !cached);
            progressDialog.show();
            // The dismiss listener decides between success and failure based on whether the dialog
            // finished.
            progressDialog.setOnDismissListener(dialog -> onProgressDismissed(afterAd, dialog));
            VideoCache.getInstance().playVideo(currentRing.getAudioUrl(), cacheVideo, RingDetailAct.this::onCacheProgress);
            AnalyticsLogger.logEventWithParam(EventKeys.EVENT_RING_DOWNLOAD, EventKeys.PARAM_RING_ID, String.valueOf(currentRing != null ? currentRing.getId() : -1));
        }
    }

    private void onCacheProgress(File file, String url, int percent) {
        // Progress callbacks that arrive after progressDialog is cleared are dropped.
        if (progressDialog == null) return;
        if (progressDialog.isShowing()) {
            progressDialog.setProgress(percent);
        }
    }

    private void onProgressDismissed(boolean afterAd, DialogInterface dialog) {
        //下载成功刷新列表
        if (!downloaded && progressDialog.isFinished()) {
            downloaded = true;
            //下载成功之后变相的保存下铃声到本地
            CollectItem item = new CollectItem();
            item.setVideoUrl("");
            item.setAudioUrl("");
            item.setDataId(currentRing.getId());
            item.setName(currentRing.getName());
            item.setCoverUrl(currentRing.getAudioUrl());
            CollectItemQuery.saveCollectItem(item);

            // Lets other screens listening on the EventBus refresh their download lists.
            EventBus.getDefault().post(new DownloadChangedEvent());

            // Redraws the buttons so that delete and set now show as available. The ring then
            // plays from the cache through playRing.
            loadCurrentRing(false);

            playRing(false);
        } else {
            // A download that did not finish leaves a partial cache. It is removed through
            // deleteLocalRing, or caching is stopped if nothing was cached yet.
            if (!progressDialog.isFinished()) {
                //下载失败了
                if (VideoCache.getInstance().isCached(currentRing.getAudioUrl())) {
                    deleteLocalRing();
                } else {
                    VideoCache.getInstance().stopVideo(currentRing.getAudioUrl(), cacheVideo);
                }
                // The player is paused only when the download came from a play click (afterAd
                // false).
                if (!afterAd) {
                    AudioPlayer.getInstance().pause();
                }
            }
        }
    }

    /**
     * 删除本地铃声和下载标记
     */
    public final void deleteLocalRing() {
        // Deleting is refused with the d3 toast while audio plays.
        if (playing) {
            DialogManager.showToast(ResourceUtils.getStringById(R.string.d3));
        } else {
            AudioPlayer.getInstance().stop();

            // Removes every CollectItem for the ring id. The event is posted only when at least
            // one was found. The cached audio stays, and downloadRing deletes it on the next
            // download because no CollectItem is left.
            List<CollectItem> items = CollectItemQuery.findCollectItemsByDataId(currentRing.getId());
            if (items.size() > 0) {
                for (CollectItem item : items) {
                    CollectItemQuery.deleteCollectItem(item);
                }
                EventBus.getDefault().post(new DownloadChangedEvent());
            }
            // Redraws the buttons, so the delete button hides and the download button shows.
            refreshUi(false);
        }
    }

    /**
     * 收藏或取消收藏当前铃声
     */
    public final void toggleCollect() {
        // Collecting saves one CollectUser. Uncollecting removes every CollectUser with the same
        // id, including duplicates.
        if (!collected) {
            CollectUser user = new CollectUser();
            user.setVideoUrl("");
            user.setCoverUrl("");
            user.setDataId(currentRing.getId());
            user.setName(currentRing.getName());
            user.setAudioUrl(currentRing.getAudioUrl());
            CollectUserQuery.saveCollectUser(user);
            AnalyticsLogger.logEventWithValue(EventKeys.EVENT_COLLECT, String.valueOf(user.getDataId()));
            collected = true;
        } else {
            for (CollectUser user : CollectUserQuery.findCollectUsersByDataId(currentRing.getId())) {
                CollectUserQuery.deleteCollectUser(user);
            }
            collected = false;
        }
        // Drawable cz marks a collected ring and cs an uncollected one. refreshUi uses the same
        // pair.
        imCollect.setBackground(ResourceUtils.getDrawableById(collected ? R.drawable.cz : R.drawable.cs));
        // Posted in both directions so that collection lists elsewhere can refresh.
        EventBus.getDefault().post(new LoveChangedEvent());
    }

    /**
     * 切换铃声
     *
     * @param next 是否往后切 如果不是往后切 就是往前切
     */
    public final void switchRing(boolean next) {
        // && binds tighter than ||, so each direction is checked against its own end. For example,
        // with 5 rings, index 0 blocks previous and index 4 blocks next.
        if (!next && currentIndex == 0 || next && currentIndex == rings.size() - 1) return;
        //切换列表数
        if (next) {
            currentIndex++;
        } else {
            currentIndex--;
        }
        //停止当前播放
        AudioPlayer.getInstance().stop();
        // Brings back the bars hidden by hideBarGraph or onNativeAdEvent.
        if (barGraphView.getVisibility() == View.INVISIBLE) {
            barGraphView.setVisibility(View.VISIBLE);
        }
        // Hiding the ad lets onProgress animate it in again for the new ring.
        if (rectNativeAdView.getVisibility() == View.VISIBLE) {
            rectNativeAdView.setVisibility(View.GONE);
        }
        //回复铃声初始化
        loadCurrentRing(false);
        //判断广告
        if (adHelper.tryShow(true, this, this::onNavigationAdClosed)) {
        } else {
            if (autoAdvance) {
                playRing(false);
            }
        }
        //计算切换次数
        switchCount++;
    }

    private void onNavigationAdClosed(MediationType mediationType, AdEventForwarder.AdAction adAction, boolean load) {
        // Only the close action resumes playback. Other ad events are ignored.
        if (adAction == AdEventForwarder.AdAction.ACTION_CLOSE) {
            if (autoAdvance) {
                playRing(false);
            }
        }
    }

    /**
     * 加载数据
     */
    public final void loadCurrentRing(boolean byUs) {
        //加载当前的数据
        currentRing = rings.get(currentIndex);
        AnalyticsLogger.logEventWithParam(EventKeys.EVENT_RING_SHOW, EventKeys.PARAM_RING_ID, String.valueOf(currentRing != null ? currentRing.getId() : -1));

        // Underscores in the name show as spaces, so "happy_bell" appears as "happy bell".
        toolbarTitle.setText(rings.get(currentIndex).getName().replace("_", " "));
        //目录铃声
        catalogFlag = !CatalogManager.getInstance().isTrackLocked(currentRing);
        //当前是否已经收藏
        collected = CollectUserQuery.findCollectUsersByDataId(currentRing.getId()).size() > 0;
        //数据处理
        refreshUi(byUs);
    }

    /**
     * 更新ui
     */
    public final void refreshUi(boolean byUs) {
        catalogFlag = !CatalogManager.getInstance().isTrackLocked(currentRing);
        if (!catalogFlag && newFlow) {
            // chance is read as a percentage and defaults to 0. nextInt(100) returns 0 to 99, so
            // 30 shows the dialog about 30% of the time, 0 never shows it and 100 always does.
            int chance = RemoteConfig.getIntOr(RemoteConfigKeys.CHANCE_KEY, 0);
            if (new Random().nextInt(100) < chance) {
                // On the first load the dialog waits 1000 ms. The lock is checked again when
                // the delay ends, because the ring may have changed by then.
                TaskScheduler.postDelayed(byUs ? 1000L : 0L, this::showChoiceIfLocked);
            }
        }
        // downloaded is derived only from saved CollectItem records, not from the cache.
        boolean local = CollectItemQuery.findCollectItemsByDataId(currentRing.getId()).size() > 0;

        downloaded = local;
        boolean settable = false;
        // settable is true only for a ring that is both in the catalog and downloaded. It enlarges
        // the setting button from 48 to 64 dp and moves its label from 72 to 80 dp down.
        if (catalogFlag && local) {
            settable = true;
        } else {
            settable = false;
        }


        imSetting.getLayoutParams().width = DisplayUtils.dpToPx(settable ? 64 : 48);
        rlSettingTop.getLayoutParams().width = DisplayUtils.dpToPx(settable ? 64 : 48);
        rlSettingTop.getLayoutParams().height = DisplayUtils.dpToPx(settable ? 64 : 48);
        rlSettingTop.setBackground(ResourceUtils.getDrawableById(settable ? R.drawable.b9 : R.drawable.b_));
        imSettingIcon.setBackground(ResourceUtils.getDrawableById(settable ? R.drawable.cv : R.drawable.cw));

        imCollect.setBackground(ResourceUtils.getDrawableById(collected ? R.drawable.cz : R.drawable.cs));
        // Delete and download are mutually exclusive. Delete shows only for an unlocked,
        // downloaded ring.
        imDelete.setVisibility((local && catalogFlag) ? View.VISIBLE : View.GONE);
        imDown.setVisibility((local && catalogFlag) ? View.GONE : View.VISIBLE);

        // Calling setLayoutParams on imSetting applies both the width set above and this top
        // margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imSetting.getLayoutParams();
        params.topMargin = DisplayUtils.dpToPx(settable ? 0 : 8);//设置setting的上边距
        imSetting.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) settingTv.getLayoutParams();
        params2.topMargin = DisplayUtils.dpToPx(settable ? 80 : 72);//设置setting的上边距
        settingTv.setLayoutParams(params2);

        // Under newFlow the unlock icon shows for any locked ring. Otherwise it shows only for a
        // locked ring that is already downloaded.
        boolean unlock = false;
        if (newFlow) {
            unlock = !catalogFlag;
        } else {
            unlock = local && !catalogFlag;
        }
        imUnlockAd.setVisibility(unlock ? View.VISIBLE : View.GONE);
        // The arrows at either end of the list are dimmed to 0.6 alpha, matching the ends that
        // switchRing refuses.
        imPrevious.setAlpha(currentIndex == 0 ? 0.6f : 1.0f);
        imNext.setAlpha(currentIndex == rings.size() - 1 ? 0.6f : 1.0f);
    }

    /**
     * Runs after the delay. The lock is checked against whatever ring is current at that moment.
     */
    private void showChoiceIfLocked() {
        if (CatalogManager.getInstance().isTrackLocked(currentRing)) {
            showChoiceDialog();
        }
    }

    /**
     * 弹出一个自定输入的框
     */
    public final void showInputDialog() {
        // Any earlier input dialog is closed and replaced. The new one is shown for the current
        // ring id.
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        inputDialog = new InputDialog(RingDetailAct.this);
        if (!inputDialog.isShowing())
            inputDialog.showFor(currentRing.getId());
    }


    public final void loadNativeAd() {
        // The null check and nativeAdLoading stop a second load while one is still running.
        if (rectNativeAdView != null && !nativeAdLoading) {
            nativeAdLoading = true;
            String action = StringKeys.NATIVE_ACTION;
            BannerAdConfig adConfig = new BannerAdConfig(this, this, action);
            adConfig.setPadding(DisplayUtils.pxToDp(16.0F));
            adConfig.setMargin(null);
            adConfig.setSizeType(AdSizeType.SIZE_RECT);
            rectNativeAdView.setup(action, adConfig, adConfig);

            // Two forwarders are used. The load listener reports whether the ad was shown, and the
            // event forwarder relays later ad events to onNativeAdEvent.
            AdEventForwarder forwarder = new AdEventForwarder();
            forwarder.setRewardCallback(this::onNativeAdShown);
            rectNativeAdView.setLoadListener(forwarder);

            AdEventForwarder adEventForwarder = new AdEventForwarder();
            adEventForwarder.setCallback(this::onNativeAdEvent);
            rectNativeAdView.setEventForwarder(adEventForwarder);
            rectNativeAdView.load(true);
        }
    }

    /**
     * Runs when the native ad load completes. It clears the loading guard, records the result for
     * hideBarGraph and passes it on to onAdClosedInternal.
     */
    private void onNativeAdShown(boolean shown, MediationType mediationType) {
        nativeAdLoading = false;
        nativeAdShown = shown;
        onAdClosedInternal(mediationType, shown);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player, so audio does not continue after the screen closes.
        AudioPlayer.getInstance().stop();
        AnalyticsLogger.logEventWithValue(EventKeys.EVENT_SWITCH_COUNT, String.valueOf(switchCount));
    }

    @Override
    public void onPause() {
        super.onPause();
        // pausedWhilePlaying makes onProgress ignore ticks that arrive while the screen is in the
        // background. Drawable ct marks the not-playing state.
        if (playing) {
            pausedWhilePlaying = true;
            imPlay.setBackground(ResourceUtils.getDrawableById(R.drawable.ct));
            AudioPlayer.getInstance().pause();
            playing = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1276 are handled here.
        if (requestCode == 1276) {

            if (PermissionHelper.hasStoragePermissions()) {
                AnalyticsLogger.logEventWithParam(EventKeys.EVENT_PERMISSION, EventKeys.PARAM_STORAGE, EventKeys.RESULT_SUCCESS);

                if (!PermissionHelper.hasWriteSettingsPermission()) {
                    // The write-settings confirm dialog opens after a 200 ms delay.
                    TaskScheduler.postDelayed(200L, this::showConfirmDialogDelayed);
                } else {
                    showRingtoneSetDialog();
                }
            } else {
                // A storage denial shows the confirm dialog in the mode that leads to the app
                // settings screen.
                showConfirmDialog(false);
            }
        }
    }

    private void showConfirmDialogDelayed() {
        showConfirmDialog(true);
    }

    /**
     * 展示确认对话框
     *
     * @param writeSettings true asks for the write-settings permission, false for storage
     */
    public final void showConfirmDialog(boolean writeSettings) {
        // One ConfirmDialog is created lazily and reused for both modes.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.showConfirm(writeSettings, () -> onPermissionConfirmed(writeSettings));
    }

    private void onPermissionConfirmed(boolean writeSettings) {
        // writeSettings sends the user to the write settings screen. onResume checks the result
        // through awaitingPermission.
        if (writeSettings) {
            // The flag is set with the settings screen open. onResume checks the permission when
            // the user returns.
            PermissionHelper.openWriteSettings();
            awaitingPermission = true;
        } else {
            awaitingAppSettings = true;
            AndroidUtils.openAppSettings(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets onProgress update again. Audio is not resumed automatically, so
        // the next play click resumes it through playbackActive.
        if (pausedWhilePlaying) {
            pausedWhilePlaying = false;
        }
        /** 判断onResume是否是播放广告后执行的*/
        if (adPending) {
            // If the open ad cannot be shown, the first play runs now. Otherwise onResumeAdClosed
            // runs it after the ad closes.
            if (!AdManager.getInstance().showAdByName(this, StringKeys.OPEN_ACTION, this::onResumeAdClosed)) {
                playRing(true);
            }
        } else {
            if (awaitingPermission) {
                // On return from the write-settings screen, a granted permission opens the
                // ringtone dialog directly.
                if (PermissionHelper.hasWriteSettingsPermission()) {
                    showRingtoneSetDialog();
                    AnalyticsLogger.logEventWithParam(EventKeys.EVENT_PERMISSION, EventKeys.PARAM_WRITE_SETTINGS, EventKeys.RESULT_SUCCESS);
                } else {
                    AnalyticsLogger.logEventWithParam(EventKeys.EVENT_PERMISSION, EventKeys.PARAM_WRITE_SETTINGS, EventKeys.RESULT_FAIL);
                }
            }
            awaitingPermission = false;
        }
        awaitingPermission = false;

        // The app settings round trip is only logged. No dialog follows it.
        if (awaitingAppSettings) {
            if (PermissionHelper.hasStoragePermissions()) {
                AnalyticsLogger.logEventWithParam(EventKeys.EVENT_PERMISSION, EventKeys.PARAM_STORAGE, EventKeys.RESULT_SUCCESS);
            } else {
                AnalyticsLogger.logEventWithParam(EventKeys.EVENT_PERMISSION, EventKeys.PARAM_STORAGE, EventKeys.RESULT_FAIL);
            }
            awaitingAppSettings = false;
        }
        awaitingAppSettings = false;
    }

    private void onResumeAdClosed(MediationType mediationType, AdEventForwarder.AdAction adAction, boolean load) {
        if (adAction == AdEventForwarder.AdAction.ACTION_CLOSE) {
            playRing(true);
        }
    }

    /**
     * 调出选择设置铃声的对话框
     */
    public final void showRingtoneSetDialog() {
        // Any earlier ringtone dialog is closed and replaced. The proxy url of the cached audio is
        // passed as the source.
        if (ringtoneSetDialog != null) {
            ringtoneSetDialog.dismiss();
            ringtoneSetDialog = null;
        }
        ringtoneSetDialog = new RingtoneSetDialog(this);
        String url = VideoCache.getInstance().getProxyUrl(currentRing.getAudioUrl());
        ringtoneSetDialog.showFor("", url, currentRing.getName(), currentRing.getId(), false, this::onSetResult);
        // Preloads the SET_ACTION ad ahead of the success screen, which is launched with that
        // action.
        AdManager.getInstance().preload(this, StringKeys.SET_ACTION, null);
    }

    private void onSetResult(boolean success) {
        if (success) {
            // The logged value is the ring id joined with the result by SEPARATOR, or -1 when
            // there is no ring.
            AnalyticsLogger.logEventWithValue(EventKeys.EVENT_SET_RESULT, String.valueOf(currentRing != null ? currentRing.getId() + EventKeys.SEPARATOR + EventKeys.RESULT_SUCCESS : -1));

            // After 3000 ms the loading dialog closes and SetSuccessAct opens.
            TaskScheduler.postDelayed(3000L, () -> {
                DialogManager.dismiss();
                SetSuccessAct.launch(ResourceUtils.getStringById(R.string.e0), StringKeys.SUCCESS_NATIVE_ACTION, StringKeys.SET_ACTION);
            });
        } else {
            AnalyticsLogger.logEventWithValue(EventKeys.EVENT_SET_RESULT, String.valueOf(currentRing != null ? currentRing.getId() + EventKeys.SEPARATOR + EventKeys.RESULT_FAIL : -1));
            DialogManager.dismiss();
            DialogManager.showToast(getString(R.string.dz));
        }
    }

    public final void showChoiceDialog() {
        // One ChoiceDialog is reused. The isShowing check stops the delayed call from refreshUi
        // and a click from opening it twice.
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(this);
        }
        if (!choiceDialog.isShowing()) {
            choiceDialog.showWithCallback(this::onChoiceResult);
        }
    }

    private void onChoiceResult(boolean selected) {
        if (selected) {
            // Choosing yes starts a reward ad. Choosing no is only logged.
            loadRewardAd();
            AnalyticsLogger.logEventWithValue(EventKeys.EVENT_UNLOCK_CHOICE, EventKeys.CHOICE_YES);
        } else {
            AnalyticsLogger.logEventWithValue(EventKeys.EVENT_UNLOCK_CHOICE, EventKeys.CHOICE_NO);
        }
    }

    public final void loadRewardAd() {
        RewardAdLoader loader = new RewardAdLoader(this, StringKeys.REWARD_ACTION);
        loader.load(14000L, new RewardAdLoader.RewardListener() {
            // A rewarded dismissal unlocks the ring in CatalogManager. Reloading it then
            // recomputes catalogFlag and removes the unlock icon.
            private void handleRewardResult(boolean success) {
                if (success) {
                    AnalyticsLogger.logEventWithValue(EventKeys.EVENT_REWARD_RESULT, currentRing.getId() + EventKeys.SEPARATOR + EventKeys.RESULT_SUCCESS);
                    CatalogManager.getInstance().markTrackUnlocked(currentRing);
                    loadCurrentRing(false);
                } else {
                    AnalyticsLogger.logEventWithValue(EventKeys.EVENT_REWARD_RESULT, currentRing.getId() + EventKeys.SEPARATOR + EventKeys.RESULT_FAIL);
                    DialogManager.showToast(RingDetailAct.this.getString(R.string.eo));
                }
            }

            @Override
            public void onResult(boolean result) {
                // A failed load reports failure here. A successful load does nothing until
                // onDismissed reports whether the reward was earned.
                if (!result) {
                    AnalyticsLogger.logEventWithValue(EventKeys.EVENT_REWARD_RESULT, currentRing.getId() + EventKeys.SEPARATOR + EventKeys.RESULT_FAIL);
                    DialogManager.showToast(RingDetailAct.this.getString(R.string.eo));
                }
            }

            @Override
            public void onDismissed(boolean rewarded) {
                // The result is posted through TaskScheduler, and the UI update runs from that
                // posted task.
                TaskScheduler.post(() -> handleRewardResult(rewarded));
            }
        });

    }

    @Override
    public void onReset() {
        // The session has ended, so the next play click starts again through playRing instead of
        // resume.
        playing = false;
        playbackActive = false;
        imPlay.setBackground(ResourceUtils.getDrawableById(R.drawable.ct));
        barGraphView.stopAnimation();
    }

    @Override
    public void onProgress(String progressStr, String durationStr, int progress) {
        // Ticks that arrive after onPause are ignored, so the play icon does not switch back to
        // the playing state.
        if (pausedWhilePlaying) {
            return;
        }
        playing = true;
        playbackActive = true;
        imPlay.setBackground(ResourceUtils.getDrawableById(R.drawable.cu));
        playProgress.setProgress(progress);
        playTime.setText(progressStr);
        playAllTime.setText(durationStr);
        // The first positive tick on a ring finds the ad GONE (switchRing sets it). The ad then
        // scales from 0 to 1 over 1000 ms, and 1200 ms later the bars hide if the ad has loaded.
        if (progress > 0) {
            progressStarted = true;
            if (rectNativeAdView.getVisibility() == View.GONE) {
                rectNativeAdView.setVisibility(View.VISIBLE);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rectNativeAdView, "scaleX", 0, 1);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rectNativeAdView, "scaleY", 0, 1);
                AnimatorSet animSet = new AnimatorSet();
                animSet.play(scaleXAnimator).with(scaleYAnimator);
                animSet.setDuration(1000);
                animSet.start();
                /** 详情页的动态图（横条状），点击播放几秒后消失（小于3s ）*/
                TaskScheduler.postDelayed(1200L, this::hideBarGraph);
            }
            if (!barAnimating) {
                barAnimating = true;
                barGraphView.startAnimation();
            }
        }

        if (!barAnimating && progress != 0) {
            barAnimating = true;
            barGraphView.startAnimation();
        }
    }

    private void hideBarGraph() {
        // The bars stay when no native ad was shown, so the area is not left empty.
        if (nativeAdShown) {
            barGraphView.setVisibility(View.INVISIBLE);
        }
    }

    private void onNativeAdEvent(MediationType mediationType, AdEventForwarder.AdAction adAction, boolean load) {
        onAdInteracted(mediationType, adAction, load);
        // Once the ad has loaded and is visible, it takes the place of the bars.
        if (load) {
            if (rectNativeAdView.getVisibility() == View.VISIBLE) {
                barGraphView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPausedChanged(boolean paused) {
        // Drawable ct marks the paused state and cu the playing state.
        playing = !paused;
        imPlay.setBackground(ResourceUtils.getDrawableById(!playing ? R.drawable.ct : R.drawable.cu));

        // A pause also clears progressStarted, so resuming does not restart the bars here. The
        // next positive onProgress tick restarts them.
        if (paused) {
            barAnimating = false;
            barGraphView.stopAnimation();
            progressStarted = false;
        } else {
            if (progressStarted) {
                barAnimating = true;
                barGraphView.startAnimation();
            }
        }
    }

    /**
     * 记录日志后启动Activity，intent为null时不启动
     */
    public static void startActivityLogged(Context context, Intent intent) {
        // The fixed log line is written before the null check, so it is written even when no
        // activity starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    //获取广告View
    public MediationNativeAdView getNativeAdView() {
        // Returns the view with id jv, which is not the same view as rectNativeAdView (id jx).
        return findViewById(R.id.jv);
    }
}
