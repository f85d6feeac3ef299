/*
 * Android dialog click listener that closes the dialog whichever button was pressed.
 */
package com.client.store;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
