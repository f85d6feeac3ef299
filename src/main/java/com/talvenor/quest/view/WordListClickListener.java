/*
 * Click handler that opens the word list screen from the map screen, using an intent with no
 * extras.
 */
package com.talvenor.quest.view;

import android.content.Intent;
import android.view.View;

class WordListClickListener implements View.OnClickListener {

    final QuestMapScreenActivity owner;

    WordListClickListener(QuestMapScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, WordListScreenActivity.class);
        owner.startActivity(intent);
    }

}
