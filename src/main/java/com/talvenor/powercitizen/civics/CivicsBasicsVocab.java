/*
 * Holds four civics questions as parallel arrays, where row i of every array belongs to question
 * i, and wraps them in one WordTable that VocabCatalog lists beside the question bank deck.
 */
package com.talvenor.powercitizen.civics;

import com.talvenor.vocab.store.WordTable;

public final class CivicsBasicsVocab {
  private static final String[] questions = {
      "What is the term limit for a U.S. Supreme court Justice?",
      "What does the term Naturalization mean in the U.S.?",
      "What is a 'bicameral' legislature?",
      "How many days the President has to sign or veto a bill sent to him by the Congress?"
  };
  /**
   * Each answer row holds exactly one string.
   */
  private static final String answers[][] = {
      {"No limit"},
      {"The process of making a non-citizen a citizen of the U.S."},
      {"The U.S. Congress, because it has two chambers (Senate and the House of Representatives)"},
      {"10 days"}
  };
  /**
   * The examples, hints and pronunciations are sized to the four rows and left empty; adding a
   * question means growing every array.
   */
  private static final String examples[][] = new String[4][];
  /**
   * Each row has four wrong options and none repeats its row's answer; for example, row 3 offers
   * "9 days" and "14 days" against the answer "10 days".
   */
  private static final String choices[][] = {
      {"6 years", "4 years", "Until the retirement age", "8 years"},
      {"Use of natural treatments to cure ills", "Natural laws of the United States",
          "Process of granting legal visa to immigrants",
          "Process of deporting illegal aliens"},
      {"The President and the Vice-President", "The Speaker of the House and the leader of the Senate",
          "The President and the Senate", "Democrats and Republicans"},
      {"9 days", "30 days", "5 working days", "14 days"}
  };
  /**
   * Four null entries, one per question.
   */
  private static final String pronunciations[] = new String[4];
  /**
   * Four null rows, shaped like examples.
   */
  private static final String hints[][] = new String[4][];

  public static final WordTable set = new WordTable(
      questions, answers, examples, choices, hints, pronunciations);
}
