/*
 * Lists the word tables that PowerCitizenVocabSource gives to its WordDictionary.
 */
package com.talvenor.powercitizen.civics;

import com.talvenor.vocab.store.WordTable;

public final class VocabCatalog {
  public static final WordTable[] vocabSets = {
      CivicsQuestionBank.deck,
      CivicsBasicsVocab.set
  };
}
