/*
 * Click handler that shares the quiz result as plain text. It logs an analytics event, then opens
 * a system chooser for any app that accepts ACTION_SEND with text/plain.
 */
package com.talvenor.quest.view;

import android.content.Intent;
import android.view.View;

import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.trymph.StatisticsEventsQuest;

import com.client.store.CatalogApp;
import com.talmetec.Analytics;

class ShareResultClickListener implements View.OnClickListener {

    final QuizFinishedScreenActivity owner;
    private final QuizGrade grade;
    private final CatalogApp catalogApp;
    private final Analytics analytics;

    ShareResultClickListener(QuizFinishedScreenActivity owner, QuizGrade grade, CatalogApp catalogApp, Analytics analytics) {
        this.owner = owner;
        this.grade = grade;
        this.catalogApp = catalogApp;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View v) {
        // Message form: "Got " + grade with article + " in " + app name + "! " + store link.
        String message = "Got " + grade.getDisplayGradeWithArticle() + " in " + catalogApp.getName() + "! " + GameCatalog.getStoreLink(catalogApp);
        // The event is tracked when the button is clicked, before the chooser appears, so it
        // counts taps even if the user backs out of the chooser.
        analytics.trackEvent(StatisticsEventsQuest.TELL_A_FRIEND_FEATURE_SELECTED);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out " + catalogApp.getName());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the picker each time instead of using a remembered default app.
        owner.startActivity(Intent.createChooser(sharingIntent, "Choose an Email client:"));
    }

}
