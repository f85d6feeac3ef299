/*
 * Click handler that closes a dialog, then finishes the given activity with RESULT_OK, handing
 * back the activity's own launch intent as the result data.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;
    private final Dialog dialog;
    private final Activity activity;

    DismissAndFinishClickListener(QuestMapScreenActivity owner, Dialog alertDialog, Activity activity) {
        this.owner = owner;
        this.dialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        Intent intent = activity.getIntent();
        // The result must be set before finish() for the launching screen to receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
