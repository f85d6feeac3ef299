/*
 * Click handler that cancels the dialog passed in at construction, so any cancel listener
 * registered on that dialog runs as well.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;
    private final Dialog dialog;

    DialogCancelClickListener(QuestMapScreenActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
