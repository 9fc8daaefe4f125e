/*
 * Routes clicks on search header controls by view id, ignoring any view other than the cancel and
 * history-delete buttons.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;

import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.R;
import com.umeng.analytics.MobclickAgent;

class SearchHeaderClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchHeaderClickListener(SearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.home_search_bar_cancel_button:
                MobclickAgent.onEvent(activity.getBaseContext(), LogKeys.cancelSearch);
                // Result code 0 is RESULT_CANCELED, so the calling screen sees the search as
                // cancelled.
                activity.setResult(0);
                activity.finish();
                break;

            case R.id.home_search_history_delete_btn:
                // History is not deleted here; the click only calls the activity's dialogLogin
                // with its stored context.
                activity.dialogLogin(activity.context);
                break;
        }
    }
}
