/*
 * Supplies the app's word data. It uses a dictionary built from VocabCatalog's word tables with a
 * fixed size of 154, and takes its per-level question lists and vocab data from the
 * PowerCitizenVocabulary singleton.
 */
package com.talvenor.powercitizen.civics;

import com.talvenor.quest.vocab.WordDictionary;
import com.talvenor.quest.vocab.WordSource;
import com.talvenor.vocab.WordLookup;
import com.app.core.util.Preconditions;

import java.util.List;

public final class PowerCitizenVocabSource extends WordSource {
  private final WordLookup vocabulary = new
      WordDictionary(154, VocabCatalog.vocabSets);

  private int levelCount() {
    return 3;
  }

  @Override public WordLookup getDictionary() {
    return vocabulary;
  }

  @Override public List<String> getWordsForLevel(int oneIndexLevel) {
    // Only levels 1 to 3 pass this check, and those are exactly the keys of
    // PowerCitizenVocabulary's level map, so the delegated lookup always finds a list.
    Preconditions.checkArgument(oneIndexLevel >= 1 && oneIndexLevel <= levelCount());
    return PowerCitizenVocabulary.instance.groupAt(oneIndexLevel);
  }

  @Override public com.talvenor.vocab.WordSource getVocabData() {
    return PowerCitizenVocabulary.instance;
  }
}
