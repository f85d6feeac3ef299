/*
 * Handles a tap on a definition button in the matching game. It pairs that definition with the
 * selected balloon, records the answer with the game model and recolours the definition to match
 * the balloon. It then either ends the round or moves on to the next balloon. All shared state
 * lives on the activity, and index is the definition's slot in activity.definitions.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.DrawableIds;

class MatchClickListener implements View.OnClickListener {
    final MatchingGameBoardScreenActivity activity;
    private final int index;

    MatchClickListener(MatchingGameBoardScreenActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // selectedDefinition must be set first; every following step reads the definition through it.
        activity.selectedDefinition = index;
        activity.deselectBalloon(activity.balloons, activity.selectedBalloon, true);
        activity.unpairDefinition(activity.definitions[activity.selectedDefinition]);
        activity.pairs.put(activity.balloons[activity.selectedBalloon], activity.definitions[activity.selectedDefinition]);
        activity.gameModel.recordAnswer(String.valueOf(activity.balloons[activity.selectedBalloon].getText()),
                String.valueOf(activity.definitions[activity.selectedDefinition].getText()));
        activity.definitions[activity.selectedDefinition].setTextColor(
                activity.getResources().getColor(ColorIds.white));
        // The background follows the balloon slot: 0 gives red, 1 purple and 2 green. Any other
        // selectedBalloon value throws.
        switch (activity.selectedBalloon) {
            case 0:
                activity.definitions[activity.selectedDefinition].setBackgroundResource(DrawableIds.matching_definition_button_red);
                break;
            case 1:
                activity.definitions[activity.selectedDefinition].setBackgroundResource(
                        DrawableIds.matching_definition_button_purple);
                break;
            case 2:
                activity.definitions[activity.selectedDefinition].setBackgroundResource(
                        DrawableIds.matching_definition_button_green);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // pairs is keyed by balloon view, so it reaches three entries once all three balloons have
        // a definition. That starts the next round instead of selecting another balloon.
        if (activity.pairs.size() == 3) {
            activity.nextRound(false);
        } else {
            activity.selectNextBalloon();
        }
    }
}
