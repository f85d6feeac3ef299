package com.talvenor.quest.challenge.score;

/**
 * Tags each scoring rule and maps it to its implementing class: TIMED to TimedGradeScoringCriteria
 * and RACE to RaceGradeScoringCriteria. The class is returned, not an instance.
 */
public enum GradeScoringCriteriaType {

    TIMED(TimedGradeScoringCriteria.class),
    RACE(RaceGradeScoringCriteria.class);

    private final Class<? extends GradeScoringCriteria> scoringCriteriaType;

    private GradeScoringCriteriaType(Class<? extends GradeScoringCriteria> scoringCriteriaType) {
        this.scoringCriteriaType = scoringCriteriaType;
    }

    public Class<? extends GradeScoringCriteria> getScoringCriteriaType() {
        return scoringCriteriaType;
    }
}
