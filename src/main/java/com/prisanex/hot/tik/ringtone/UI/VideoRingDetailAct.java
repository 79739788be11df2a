/*
 * Shows a swipeable, page-per-item list of video ringtones received through the launching intent,
 * and lets the user unlock, preview, store, favorite or set each one as a ringtone. initViews
 * loads the item list and start position into VideoRingAdapter. For each page the adapter picks
 * which overlays and buttons to show from three checks: whether the item is locked in
 * CatalogManager, whether its video is in VideoCache, and whether a CollectItem row exists for its
 * id. Most actions work on adapter.selectedItem, which moves with both binding and page selection.
 * Reward-ad success marks the item unlocked and rebinds every page; download dialogs store a
 * CollectItem when they are dismissed with success. Setting a ringtone goes through
 * RingtoneSetDialog, with a permission detour: onRequestPermissionsResult handles storage, and for
 * the system settings screens a flag is set before leaving and checked in onResume.
 */
package com.prisanex.hot.tik.ringtone.UI;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AdSizeType;
import app.ads.InterstitialCounter;
import app.ads.RewardAdLoader;
import app.config.RemoteConfig;
import app.constants.EventKeys;
import app.constants.IntentKeys;
import app.constants.RemoteConfigKeys;
import app.constants.StringKeys;
import app.data.entity.CollectItem;
import app.data.entity.CollectUser;
import app.data.query.CollectItemQuery;
import app.data.query.CollectUserQuery;
import app.dialog.AdProgressDialog;
import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.InputDialog;
import app.dialog.RingtoneSetDialog;
import app.loading.DialogManager;
import app.model.DownloadChangedEvent;
import app.model.LoveChangedEvent;
import app.player.PermissionHelper;
import app.player.VideoCache;
import app.ringtone.catalog.CatalogManager;
import app.ringtone.catalog.model.Item;
import app.util.AndroidUtils;
import app.util.AnalyticsLogger;
import app.util.ImageLoader;
import app.util.ResourceUtils;
import app.task.TaskScheduler;
import app.view.adapter.NestAdapter;

import com.mediation.wrapper.entity.load.MediationNativeAdView;
import com.prisanex.hot.tik.ringtone.base.BaseActivity;
import com.prisanex.hot.tik.ringtone.view.video.VideoPlayRecyclerView;

import com.danikula.videocache.CacheListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class VideoRingDetailAct extends BaseActivity {

    public VideoPlayRecyclerView videoList;

    public VideoRingAdapter adapter;
    /**
     * Replaced in initViews by the serialized list from the intent, so the empty list only matters
     * before that call.
     */
    public List<Item> items = new ArrayList<>();
    /**
     * Position of the page last counted as shown. onItemSelected compares against it, so selecting
     * the same position again skips counting, logging, ads and the reward roll.
     */
    public int index = 0;

    /**
     * CollectItem rows for the selected item's id, re-queried before each decision. A size above
     * zero means the item counts as stored.
     */
    public List<CollectItem> downloads = new ArrayList<>();
    //số lần xem
    public int count = 0;
    //để cyển qua cho sự kiện qyền của hệ thống
    public boolean awaitingAppSettings = false;

    public ConfirmDialog permissionDialog;

    /**
     * Asked to show an interstitial on every counted page change in onItemSelected.
     */
    public InterstitialCounter swipeAdCounter = new InterstitialCounter(StringKeys.detailSwipeAd);


    @Override
    public MediationNativeAdView getNativeAdView() {
        return findViewById(R.id.jw);
    }

    /**
     * Creates one ChoiceDialog on first use and reuses it. The isShowing check keeps a page change
     * and a cover tap from opening the dialog twice.
     */
    public final void showRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new ChoiceDialog(this);
        }
        if (!rewardDialog.isShowing()) {
            rewardDialog.showWithCallback(isConfirm -> handleRewardResult(isConfirm));
        }
    }

    private void handleRewardResult(boolean isConfirm) {
        if (isConfirm) {
            showRewardedAd();
            AnalyticsLogger.logEventWithValue(EventKeys.rewardDialogChoice, EventKeys.choiceConfirm);
        } else {
            AnalyticsLogger.logEventWithValue(EventKeys.rewardDialogChoice, EventKeys.choiceCancel);
        }
    }

    /**
     * onResult only reacts to failure. The success path waits for onDismissed, so the unlock
     * happens after the user closes the ad and not when it finishes loading.
     */
    public final void showRewardedAd() {
        //điểm chuôn loại reward
        AnalyticsLogger.logEventWithParam(EventKeys.rewardAd, EventKeys.paramStart, adapter.getItem().getId() + "");
        RewardAdLoader rewardManager = new RewardAdLoader(this, StringKeys.detailRewardAd);
        // 14000 is passed as the first argument to RewardAdLoader.load.
        rewardManager.load(14000, new RewardAdLoader.RewardListener() {
            @Override
            public void onResult(boolean isSuccess) {
                if (!isSuccess) {
                    AnalyticsLogger.logEventWithParam(EventKeys.rewardAd, EventKeys.paramResult, EventKeys.valueFail);
                    //điểm chuôm của reward
                    AnalyticsLogger.logEventWithValue(EventKeys.rewardAdResult, adapter.getItem().getId() + EventKeys.separator + EventKeys.valueFail);
                    DialogManager.showToast(getString(R.string.eo));
                }
            }

            @Override
            public void onDismissed(boolean isSuccess) {
                // The dismissal outcome is handled in a task posted through TaskScheduler.
                // adapter.getItem() is read when that task runs, so it applies to whichever item
                // is selected at that moment.
                TaskScheduler.post(() -> {
                    if (isSuccess) {
                        AnalyticsLogger.logEventWithParam(EventKeys.rewardAd, EventKeys.paramResult, EventKeys.valueSuccess);
                        //điểm chuôm của reward
                        AnalyticsLogger.logEventWithValue(EventKeys.rewardAdResult, adapter.getItem().getId() + EventKeys.separator + EventKeys.valueSuccess);
                        CatalogManager.getInstance().markItemUnlocked(adapter.getItem());
                        // Rebinding every page lets updateItemViews and canPlay see the new
                        // unlocked state and hide the lock overlay.
                        adapter.notifyDataSetChanged();
                    } else {
                        AnalyticsLogger.logEventWithParam(EventKeys.rewardAd, EventKeys.paramResult, EventKeys.valueFail);
                        //điểm chuôm của reward
                        AnalyticsLogger.logEventWithValue(EventKeys.rewardAdResult, adapter.getItem().getId() + EventKeys.separator + EventKeys.valueFail);
                        DialogManager.showToast(getString(R.string.eo));
                    }
                });
            }
        });
    }

    public AdProgressDialog loadingDialog;

    /**
     * Creates a new dialog on every call and stores it in loadingDialog. The dismiss listeners
     * added in startPreviewDownload and startAdDownload go on this instance. externalProgress is
     * true when progress will arrive from loadVideoFile.
     */
    public final void displayDownloadDialog(String message, boolean externalProgress) {
        loadingDialog = new AdProgressDialog(this, message, externalProgress);
        loadingDialog.show();
    }

    public boolean awaitingWriteSettings = false;

    /**
     * writeSettings true leads, on confirm, to the system write-settings screen. False leads to
     * the app's settings page. The matching flag tells onResume what to check when the user comes
     * back.
     */
    public final void showPermissionDialog(boolean writeSettings) {
        if (permissionDialog == null) {
            permissionDialog = new ConfirmDialog(this);
        }
        permissionDialog.showConfirm(writeSettings, () -> handlePermissionResult(writeSettings));
    }

    private void handlePermissionResult(boolean writeSettings) {
        if (writeSettings) {
            PermissionHelper.openWriteSettings();
            awaitingWriteSettings = true;
        } else {
            awaitingAppSettings = true;
            AndroidUtils.openAppSettings(this);
        }
    }


    public InputDialog infoDialog;

    /**
     * Always dismisses any earlier dialog and builds a fresh one, so it shows for the current
     * item's id. On a new dialog the isShowing check passes.
     */
    public final void showInfoDialog() {
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        infoDialog = new InputDialog(this);
        if (!infoDialog.isShowing()) {
            infoDialog.showFor(adapter.getItem().getId());
        }
    }

    public RingtoneSetDialog ringSetDialog;

    /**
     * The dialog is reused and closed first if it is open, then reopened for the current item.
     * download is true on the permission paths and false from the set button. The item is captured
     * at open time, so onSetRingResult logs the item the dialog was opened for.
     */
    public final void showSetRingtone(boolean download) {
        if (ringSetDialog == null) {
            ringSetDialog = new RingtoneSetDialog(this);
        }
        if (ringSetDialog.isShowing()) {
            ringSetDialog.dismiss();
        }
        //tim item mà chuôc nhơi
        Item item = adapter.getItem();
        ringSetDialog.online = true;
        ringSetDialog.showFor(item.getVideoUrl(), item.getAudioUrl(), item.getName(), item.getId(), download, success -> onSetRingResult(item, success));
        ringSetDialog.enableOnlineMode();
        // When the dialog cannot proceed it calls back into checkPermissions, which starts the
        // permission flow.
        ringSetDialog.setFallbackCallback(() -> checkPermissions());
    }

    /**
     * On success it preloads the set-ringtone ad, then after 3000 ms closes the loading dialog and
     * opens SetSuccessAct. The logged value is id + separator + result, or "-1" when no item was
     * captured.
     */
    private void onSetRingResult(Item currentItem, boolean isSuccess) {
        if (isSuccess) {
            AdManager.getInstance().preload(this, StringKeys.setRingtoneAd, null);
            TaskScheduler.postDelayed(3000, () -> {
                DialogManager.dismiss();
                SetSuccessAct.launch(ResourceUtils.getStringById(R.string.e0), StringKeys.setSuccessPageAd, StringKeys.setRingtoneAd);
            });
            //id chuông
            AnalyticsLogger.logEventWithValue(EventKeys.setRingtoneResult, currentItem != null ? (currentItem.getId() + EventKeys.separator + EventKeys.valueSuccess) : "-1");
        } else {
            DialogManager.dismiss();
            DialogManager.showToast(getString(R.string.dz));
            //id chuông
            AnalyticsLogger.logEventWithValue(EventKeys.setRingtoneResult, currentItem != null ? currentItem.getId() + EventKeys.separator + EventKeys.valueFail : "-1");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results with request code 1276 are handled. Storage granted but write-settings
        // missing opens the write-settings dialog. Both granted reopens the set dialog after 500
        // ms. Storage denied opens the dialog that leads to app settings.
        if (requestCode == 1276) {
            if (PermissionHelper.hasStoragePermissions()) {
                //quyền của bộ nhớ thành cng
                AnalyticsLogger.logEventWithParam(EventKeys.permission, EventKeys.paramStorage, EventKeys.valueSuccess);
                if (!PermissionHelper.hasWriteSettingsPermission()) {
                    //cho dialog để nói cho người dùng để cấp quyền hyệ thống
                    showPermissionDialog(true);
                } else {
                    TaskScheduler.postDelayed(500, () -> onPermissionGranted());
                }
            } else {
                //quyền của bộ nhờ không thành cng
                showPermissionDialog(false);
            }
        }
    }

    /**
     * Checks storage before write settings, so only one request is active at a time. If both are
     * already granted it does nothing.
     */
    private void checkPermissions() {
        if (!PermissionHelper.hasStoragePermissions()) {
            PermissionHelper.requestStoragePermissions(this);
        } else if (!PermissionHelper.hasWriteSettingsPermission()) {
            showPermissionDialog(true);
        }
    }

    private void onPermissionGranted() {
        showSetRingtone(true);
    }

    private void applyRingtone() {
        showSetRingtone(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs again when the user returns from a settings screen opened by handlePermissionResult.
     * Each flag is cleared after one check, so a later resume does not repeat the check.
     */
    @Override
    public void onResume() {
        if (awaitingWriteSettings) { //cách yêu cầu quyền siệ thồng từ dialog bao để
            if (PermissionHelper.hasWriteSettingsPermission()) {
                AnalyticsLogger.logEventWithParam(EventKeys.permission, EventKeys.paramWriteSettings, EventKeys.valueSuccess);
                // Only the write-settings return retries the ringtone action. The storage return
                // below only logs the result.
                TaskScheduler.postDelayed(500, () -> applyRingtone());
                //quyền hệ thống
            } else {
                AnalyticsLogger.logEventWithParam(EventKeys.permission, EventKeys.paramWriteSettings, EventKeys.valueFail);
            }
            awaitingWriteSettings = false;
        }
        if (awaitingAppSettings) {//cách yêu cầu quyền siệ thồng từ dialog bao để
            if (PermissionHelper.hasStoragePermissions()) {
                AnalyticsLogger.logEventWithParam(EventKeys.permission, EventKeys.paramStorage, EventKeys.valueSuccess);
            } else {
                AnalyticsLogger.logEventWithParam(EventKeys.permission, EventKeys.paramStorage, EventKeys.valueFail);
            }
            awaitingAppSettings = false;
        }
        awaitingAppSettings = false;
        // A showing loading dialog means a preview or download is in progress, so the page video
        // is not restarted behind it.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            adapter.resumeVideo();
        }
        // firstResume comes from BaseActivity. When it is true the resume ad is shown before
        // super.onResume.
        if (firstResume) {
            AdManager.getInstance().showAdByName(this, StringKeys.detailResumeAd, null);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //điểm chuôn số lần xem play trong ringtone detail
        AnalyticsLogger.logEventWithValue(EventKeys.detailPlayCount, String.valueOf(count));
    }

    /**
     * Holds the views of one page. updateItemViews looks up the same ids directly (h9 downloadBar,
     * h8 downloadedBar, m_ coverLayout, h_ actionsLayout, ga coverImage, pt videoView), so an id
     * change must be made in both places.
     */
    public class VideoItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout actionsLayout;
        public LinearLayout downloadBar;
        public LinearLayout downloadedBar;
        public RelativeLayout coverLayout;
        public RelativeLayout loveButton;
        public ImageView loveIcon;
        public RelativeLayout downloadButton;
        public RelativeLayout lockedSetButton;
        public RelativeLayout resetButton;
        public RelativeLayout setButton;
        public VideoView videoView;
        public ImageView coverImage;

        public VideoItemHolder(View v) {
            super(v);
            actionsLayout = v.findViewById(R.id.h_);
            downloadBar = v.findViewById(R.id.h9);
            downloadedBar = v.findViewById(R.id.h8);
            coverLayout = v.findViewById(R.id.m_);
            loveButton = v.findViewById(R.id.m9);
            loveIcon = v.findViewById(R.id.g1);
            downloadButton = v.findViewById(R.id.m8);
            lockedSetButton = v.findViewById(R.id.m7);
            resetButton = v.findViewById(R.id.m6);
            setButton = v.findViewById(R.id.ma);
            videoView = v.findViewById(R.id.pt);
            coverImage = v.findViewById(R.id.ga);
        }
    }

    /**
     * Pages bind from items. selectedItem and currentPageView follow the page most recently bound
     * or selected.
     */
    public class VideoRingAdapter extends NestAdapter<VideoItemHolder> {

        /**
         * Read again from remote config in every updateItemViews call, with true as the default.
         * onItemSelected, onCoverClick, onDownloadClick and canPlay use the last value read.
         */
        public boolean unlockMode = false;
        public View currentPageView;
        public Item selectedItem;

        /**
         * Relies on currentPageView having been set by onBindViewHolder. On a page switch the
         * previous page's cover image is shown again so that page does not show a paused video
         * frame.
         */
        @Override
        public void onItemSelected(int position, View view) {
            if (currentPageView != view) {
                currentPageView.findViewById(R.id.ga).setVisibility(View.VISIBLE);
                currentPageView = view;
            }
            if (position != index) {
                //số lần xem trang play
                count++;
                //vị trí trang play bây giờ
                index = position;
                //xác đnh item đang muốn xem tiep
                selectedItem = items.get(index);
                //cach gủi điểm chuôn của màn hình detail CIn play của ngươi dùng
                AnalyticsLogger.logEventWithValue(EventKeys.detailShowItem, String.valueOf(selectedItem.getId()));
                updateItemViews(view);

                swipeAdCounter.tryShow(true, VideoRingDetailAct.this, null);

                // The reward prompt can only come up in unlock mode and only when
                // isLocked() is true for the new item. Even then it is left to chance on
                // every page change.
                if (isLocked() && unlockMode) {
                    // Example: with a remote percent of 30, nextInt(100) gives 0 to 99 and only 0
                    // to 29 pass, so about 30% of counted page changes. The default 0 never shows
                    // the dialog, and 100 always does.
                    int givenPercentage = RemoteConfig.getIntOr(RemoteConfigKeys.rewardDialogPercent, 0);
                    if (new Random().nextInt(100) < givenPercentage) {
                        showRewardDialog();
                    }
                }
            }
        }

        /**
         * Sets the visibility of the g3 and g6 ids and of the two bars from unlockMode, isLocked()
         * and the stored rows. Example with unlockMode false, a locked item and one CollectItem:
         * g3 is shown, g6 is hidden, downloadBar is shown and downloadedBar is hidden.
         */
        public final void updateItemViews(View view) {
            unlockMode = RemoteConfig.getBoolean(RemoteConfigKeys.detailUnlockMode, true);
            if (view != null) {
                VideoView videoView = view.findViewById(R.id.pt);
                downloads = getCurrentListItems();
                if (unlockMode) {
                    view.findViewById(R.id.g3).setVisibility(View.GONE);
                    view.findViewById(R.id.g6).setVisibility(isLocked() ? View.VISIBLE : View.GONE);
                    // In unlock mode downloadBar and downloadedBar are exact opposites: downloadBar
                    // shows while no CollectItem is stored for the id, downloadedBar once one exists.
                    view.findViewById(R.id.h9).setVisibility((downloads.size() > 0) ? View.GONE : View.VISIBLE);
                    view.findViewById(R.id.h8).setVisibility((downloads.size() == 0) ? View.GONE : View.VISIBLE);
                } else {
                    view.findViewById(R.id.g6).setVisibility(View.GONE);
                    view.findViewById(R.id.g3).setVisibility(downloads.size() > 0 && isLocked() ? View.VISIBLE : View.GONE);
                    // Here the pair is also complementary, but downloadBar also stays shown whenever
                    // isLocked() is true, even if a CollectItem exists.
                    view.findViewById(R.id.h9).setVisibility((isLocked() || downloads.size() <= 0) ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.h8).setVisibility((isLocked() || downloads.size() <= 0) ? View.GONE : View.VISIBLE);
                }

                // canPlay() already requires hasLocalFile(), so loadVideoFile here gets
                // cached true and never touches loadingDialog.
                if (canPlay()) {
                    ImageLoader.loadImageWithPlaceholder(VideoRingDetailAct.this, view.findViewById(R.id.ga), selectedItem.getImageUrl(), R.color.ej);
                    view.findViewById(R.id.m_).setVisibility(View.GONE);
                    view.findViewById(R.id.h_).setVisibility(View.VISIBLE);
                    TaskScheduler.postDelayed(500, new Runnable() {
                        @Override
                        public void run() {
                            view.findViewById(R.id.ga).setVisibility(View.GONE);
                        }
                    });
                    loadVideoFile(selectedItem, videoView, hasLocalFile());
                    videoView.start();
                } else {
                    // A page that cannot play keeps its cover layout and image, and the action
                    // buttons are hidden.
                    view.findViewById(R.id.m_).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.h_).setVisibility(View.GONE);
                    view.findViewById(R.id.ga).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(VideoRingDetailAct.this, view.findViewById(R.id.ga), selectedItem.getImageUrl(), R.color.ej);
                }
            }
        }


        /**
         * Returns the most recently bound or selected item. Every activity-level action (reward,
         * info, set ringtone) reads its item here.
         */
        public Item getItem() {
            return selectedItem;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Binding also moves currentPageView and selectedItem, so binding an off-screen page
         * changes them too. Listeners are attached again on every bind and read selectedItem when
         * clicked.
         */
        @Override
        public void onBindViewHolder(@NonNull VideoItemHolder holder, int position) {
            if (currentPageView != holder.itemView) {
                if (currentPageView != null) {
                    currentPageView.findViewById(R.id.ga).setVisibility(View.VISIBLE);
                }
                currentPageView = holder.itemView;
            }
            selectedItem = items.get(position);
            // The heart icon is filled (cz) when any CollectUser row exists for the id, otherwise
            // it uses d0.
            boolean loved = CollectUserQuery.findCollectUsersByDataId(selectedItem.getId()).size() > 0;
            downloads = getCurrentListItems();
            holder.loveIcon.setBackground(ResourceUtils.getDrawableById(loved ? R.drawable.cz : R.drawable.d0));
            holder.coverImage.setVisibility(View.VISIBLE);
            updateItemViews(holder.itemView);
            holder.coverLayout.setOnClickListener(v -> onCoverClick(holder, v));
            // Restarts the video when it ends, so each page loops.
            holder.videoView.setOnCompletionListener(mp -> holder.videoView.start());
            holder.loveButton.setOnClickListener(v -> onLoveClick(holder, v));
            holder.downloadButton.setOnClickListener(v -> onDownloadClick(holder, v));
            holder.lockedSetButton.setOnClickListener(v -> onLockedSetClick(v));
            holder.resetButton.setOnClickListener(v -> onResetClick(holder, v));
            holder.setButton.setOnClickListener(v -> onSetClick(v));
        }

        /**
         * In unlock mode a locked item asks for the reward and an unlocked one starts the preview.
         * Outside unlock mode a tap only acts when the video is not yet cached.
         */
        private void onCoverClick(VideoItemHolder holder, View v) {
            if (unlockMode) {
                if (isLocked()) {
                    showRewardDialog();
                } else {
                    startPreviewDownload(holder);
                }
            } else if (!hasLocalFile()) {
                startPreviewDownload(holder);
            }
        }

        /**
         * Opens the progress dialog, then starts streaming through VideoCache. When the video is
         * not cached, cache progress is forwarded into that dialog. What happens after dismissal
         * is handled in handleAdDismiss.
         */
        public final void startPreviewDownload(VideoItemHolder holder) {
            displayDownloadDialog(ResourceUtils.getStringById(R.string.aw), !hasLocalFile());
            loadVideoFile(selectedItem, holder.videoView, hasLocalFile());
            //cách gủi điểm chuôm id của video ring
            AnalyticsLogger.logEventWithValue(EventKeys.previewDownload, "" + selectedItem.getId());
            loadingDialog.setOnDismissListener(dialog -> handleAdDismiss(holder, dialog));
        }

        /**
         * notifyResult reports success or failure. On success the page switches to playback, a
         * CollectItem is saved only when none exists for the id (so repeat previews do not add
         * duplicates), and the views are recomputed. Failure does nothing.
         */
        private void handleAdDismiss(VideoItemHolder holder, DialogInterface dialog) {
            loadingDialog.notifyResult(new AdProgressDialog.ResultCallback() {
                @Override
                public void onSuccess() {
                    holder.coverLayout.setVisibility(View.GONE);
                    holder.actionsLayout.setVisibility(View.VISIBLE);
                    holder.coverImage.setVisibility(View.GONE);
                    holder.videoView.start();
                    downloads = getCurrentListItems();
                    // nếu không tìm thấy thì add m clock
                    if (downloads.size() <= 0) {
                        CollectItem collectItem = new CollectItem();
                        collectItem.setVideoUrl(selectedItem.getImageUrl());
                        collectItem.setDataId(selectedItem.getId());
                        collectItem.setName(selectedItem.getName());
                        collectItem.setAudioUrl(selectedItem.getVideoUrl());
                        CollectItemQuery.saveCollectItem(collectItem);
                        // Announces that the stored items changed, so screens subscribed on
                        // EventBus can refresh.
                        EventBus.getDefault().post(new DownloadChangedEvent());
                    }
                    updateItemViews(holder.itemView);
                }

                @Override
                public void onFail() {
                }
            });
        }

        /**
         * Toggles the favorite. When several rows exist only the first is deleted. The icon is
         * chosen from the state before the toggle, so a removal shows d0 and an addition shows cz,
         * the same mapping used in onBindViewHolder.
         */
        private void onLoveClick(VideoItemHolder holder, View v) {
            List<CollectUser> members = CollectUserQuery.findCollectUsersByDataId(selectedItem.getId());
            boolean exists = members.size() > 0;
            if (exists) {
                CollectUserQuery.deleteCollectUser(members.get(0));
            } else {
                CollectUser collectUser = new CollectUser();
                collectUser.setCoverUrl(selectedItem.getImageUrl());
                collectUser.setDataId(selectedItem.getId());
                collectUser.setDelay(selectedItem.getDelay());
                collectUser.setName(selectedItem.getName());
                collectUser.setVideoUrl(selectedItem.getVideoUrl());
                CollectUserQuery.saveCollectUser(collectUser);
                //cách báo điểm chuôm cho id để có đưuọc inst len đồ
                AnalyticsLogger.logEventWithValue(EventKeys.favoriteAdd, String.valueOf(collectUser.getDataId()));
            }
            holder.loveIcon.setBackground(ResourceUtils.getDrawableById(exists ? R.drawable.d0 : R.drawable.cz));
            EventBus.getDefault().post(new LoveChangedEvent());
        }

        private void onDownloadClick(VideoItemHolder holder, View v) {
            // In unlock mode download always goes through the ad dialog. Otherwise an item for
            // which isLocked() is true asks for the reward first.
            if (unlockMode) {
                startAdDownload(holder);
            } else if (isLocked()) {
                showRewardDialog();
            } else {
                startAdDownload(holder);
            }
        }

        /**
         * Progress is false here because no video load feeds this dialog. On success the bars are
         * flipped directly and a CollectItem is saved when none exists. updateItemViews is not
         * called on this path.
         */
        public final void startAdDownload(VideoItemHolder holder) {
            displayDownloadDialog(ResourceUtils.getStringById(R.string.dr), false);
            //cach sả điểm chuôm cho in đồ từ id
            AnalyticsLogger.logEventWithParam(EventKeys.downloadClick, EventKeys.paramId, String.valueOf(selectedItem.getId()));
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            loadingDialog.notifyResult(new AdProgressDialog.ResultCallback() {
                                @Override
                                public void onSuccess() {
                                    holder.downloadBar.setVisibility(View.GONE);
                                    holder.downloadedBar.setVisibility(View.VISIBLE);
                                    holder.videoView.start();
                                    downloads = getCurrentListItems();
                                    if (downloads.size() <= 0) {
                                        CollectItem collectItem = new CollectItem();
                                        collectItem.setVideoUrl(selectedItem.getImageUrl());
                                        collectItem.setDataId(selectedItem.getId());
                                        collectItem.setName(selectedItem.getName());
                                        collectItem.setAudioUrl(selectedItem.getVideoUrl());
                                        CollectItemQuery.saveCollectItem(collectItem);
                                        EventBus.getDefault().post(new DownloadChangedEvent());
                                    }
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    }
            );
        }

        /**
         * The locked set button only shows a short toast and starts no action.
         */
        private void onLockedSetClick(View v) {
            Toast.makeText(VideoRingDetailAct.this, R.string.dl, Toast.LENGTH_SHORT).show();
        }

        /**
         * Shows the shared loading indicator for 1000 ms before resetting.
         */
        private void onResetClick(VideoItemHolder holder, View v) {
            DialogManager.showLoading(VideoRingDetailAct.this);
            TaskScheduler.postDelayed(1000, () -> resetToAddState(holder));
        }

        /**
         * Returns the page to its download state: downloadBar shown, downloadedBar hidden, video
         * paused. Only the first stored row is deleted and announced.
         */
        private void resetToAddState(VideoItemHolder holder) {
            DialogManager.dismiss();
            downloads = getCurrentListItems();
            holder.downloadBar.setVisibility(View.VISIBLE);
            holder.downloadedBar.setVisibility(View.GONE);
            holder.videoView.pause();
            if (downloads.size() > 0) {
                CollectItemQuery.deleteCollectItem(downloads.get(0));
                EventBus.getDefault().post(new DownloadChangedEvent());
            }
        }

        /**
         * Passes download false, unlike the permission paths, which pass true.
         */
        private void onSetClick(View v) {
            showSetRingtone(false);
        }

        @NonNull
        @Override
        public VideoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(VideoRingDetailAct.this).inflate(R.layout.bi, parent, false);
            return new VideoItemHolder(view);
        }

        /**
         * Restarts only the current page's video, and only when canPlay() allows it for
         * selectedItem.
         */
        public final void resumeVideo() {
            if (currentPageView != null) {
                VideoView videoView = currentPageView.findViewById(R.id.pt);
                if (canPlay()) {
                    videoView.start();
                }
            }
        }

        /**
         * cached true means the file is cached, so no progress is pushed to loadingDialog.
         */
        public final void loadVideoFile(Item item, VideoView videoView, boolean cached) {
            // When cached is true the listener ignores progress, so loadingDialog is never
            // touched. That lets updateItemViews call this without a dialog.
            VideoCache.getInstance().playVideo(item.getVideoUrl(), videoView, new CacheListener() {
                @Override
                public void onCacheAvailable(File file, String netUrl, int progress) {
                    if (!cached) {
                        loadingDialog.setProgress(progress);
                    }
                }
            });
        }

        public final List<CollectItem> getCurrentListItems() {
            return CollectItemQuery.findCollectItemsByDataId(selectedItem.getId());
        }

        /**
         * Checks VideoCache by video URL only. The CollectItem row is checked separately in
         * canPlay.
         */
        public final boolean hasLocalFile() {
            return VideoCache.getInstance().isCached(selectedItem.getVideoUrl());
        }

        public final boolean isLocked() {
            return CatalogManager.getInstance().isItemLocked(selectedItem);
        }

        /**
         * Playback is allowed only when the video is cached and a CollectItem exists for this id.
         * In unlock mode isLocked() must also be false.
         */
        public final boolean canPlay() {
            // Example: unlock mode, an unlocked and cached item, but no CollectItem row gives
            // false, so the page keeps its cover until a preview or download saves the row.
            return (unlockMode ? (!isLocked() && hasLocalFile()) : hasLocalFile())
                    && CollectItemQuery.findCollectItemsByDataId(selectedItem.getId()).size() > 0;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onInfoClick(View v) {
        showInfoDialog();
    }

    /**
     * Created the first time showRewardDialog runs and kept for the life of the activity.
     */
    public ChoiceDialog rewardDialog;

    @Override
    public int getLayoutId() {
        return R.layout.m;
    }

    /**
     * The list extra is cast without checking, and the position defaults to 0. The logged id falls
     * back to -1 when the index is out of range, for example with an empty list and index 0.
     */
    @Override
    public void initViews() {
        findViewById(R.id.p4).setOnClickListener(v -> onBackClick(v));
        items = (List<Item>) getIntent().getSerializableExtra(IntentKeys.EXTRA_LIST);
        index = getIntent().getIntExtra(IntentKeys.EXTRA_POSITION, 0);
        ImageView view = findViewOfType(ImageView.class, R.id.p3);
        view.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.by));
        findViewById(R.id.p3).setOnClickListener(v -> onInfoClick(v));
        videoList = findViewById(R.id.mb);
        adapter = new VideoRingAdapter();
        videoList.setAdapter(adapter);
        // Sets the start page from the intent position, the same value stored in index, so
        // onItemSelected does not count that page at first.
        videoList.setCurrentPosition(index);
        AnalyticsLogger.logEventWithValue(EventKeys.detailShowItem, String.valueOf(index < items.size() ? items.get(index).getId() : -1));
        showNativeAd(StringKeys.detailNativeAd, -1, AdSizeType.SIZE_BANNER, 0, null);
    }
}
