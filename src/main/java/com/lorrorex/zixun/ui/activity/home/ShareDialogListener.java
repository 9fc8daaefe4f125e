/*
 * Maps the position clicked in the share dialog of ArticleDetailActivity to one action: 0
 * shareSina, 1 shareWeiXin, 2 shareWeiXinFriend, 3 shareQQFriend, 4 shareQQZone, 5 copy; any other
 * position runs no action.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.app.Dialog;
import android.view.View;

import com.lorrorex.zixun.util.ItemActionListener;

class ShareDialogListener implements ItemActionListener {//分享弹框的点击事件，分别为新浪微博、微信好友、微信朋友圈、QQ好友、QQ空间、复制链接
    final ArticleDetailActivity activity;

    ShareDialogListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(Dialog dialog, View view, int position) {
        switch (position) {
            case 0:
                activity.shareSina();
                break;
            case 1:
                activity.shareWeiXin();
                break;
            case 2:
                activity.shareWeiXinFriend();
                break;
            case 3:
                activity.shareQQFriend();
                break;
            case 4:
                activity.shareQQZone();
                break;
            case 5:
                activity.copy();
                break;
        }
        // Runs after the switch for every position, including unmatched ones, so the dialog closes
        // whatever was chosen.
        dialog.dismiss();
    }
}
