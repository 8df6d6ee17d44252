// Stand-in for the Umeng share SDK (not served). open() shows the board as a plain list dialog
// and reports the picked entry to the board listener. share() cannot reach any platform app:
// it reports onStart and then onError with an UnsupportedOperationException, as a missing
// share app would.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.ShareBoardlistener;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores board entries and a listener, but drops the content given to withText and withMedia,
 * which Umeng keeps as the content of the share.
 */
public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            board.add(new SnsPlatform(p.name(), p.name(), p));
        }
        return this;
    }

    /**
     * The icon and grayIcon arguments are dropped here, while Umeng uses them to draw the added
     * button on its board.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(showWord, keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CharSequence[] items = new CharSequence[board.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = board.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    SnsPlatform picked = board.get(which);
                    if (boardListener != null) {
                        boardListener.onclick(picked, picked.mPlatform);
                    } else if (picked.mPlatform != null) {
                        setPlatform(picked.mPlatform).share();
                    }
                });
        if (config != null) {
            builder.setTitle(config.getTitleText()).setNegativeButton(config.getCancelButtonText(), null);
        }
        builder.show();
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new UnsupportedOperationException(
                "Sharing to " + platform + " is not available: no share SDK in this build"));
    }
}
