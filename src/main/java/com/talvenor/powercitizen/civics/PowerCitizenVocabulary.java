/*
 * Holds the app's 154 civics questions in three fixed, read-only groups keyed by level 1, 2 and 3.
 * The three lists are built first, then buildLevelMap puts them under their keys, and the wrapped
 * map backs groupAt, entries and groups, so all three views read the same data. The singleton
 * instance is created last, after the map exists, and PowerCitizenVocabSource uses it both for its
 * per-level words and as its vocab data. The total from size is a constant rather than a count, so
 * it only stays right while it matches the three list lengths.
 */
package com.talvenor.powercitizen.civics;

import com.talvenor.vocab.WordSource;
import com.app.core.util.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PowerCitizenVocabulary extends WordSource {
  /**
   * Fifty questions for level 1, mostly on the Constitution and the branches of government.
   * Arrays.asList alone fixes the length but still allows set, so the unmodifiableList wrapper is
   * what also blocks replacing a question in place.
   */
  private static final List<String> constitutionQuestions = Collections.unmodifiableList(Arrays.asList(
      "Name one important idea found in the Declaration of Independence",
      "What is the supreme law of the United States?",
      "What does the U.S. Constitution do?",
      "What does 'We the People' mean in the U.S. Constitution?",
      "What is 'Federalism'?",
      "What do we call changes to the U.S. Constitution?",
      "What do we call the first ten Amendments to the U.S. Constitution?",
      "Name one Right or Freedom from the First Amendment to the U.S. Constitution",
      "How many amendments does the U.S. Constitution have?",
      "What is required to pass an amendment to the U.S. Constitution?",
      "What did the Declaration of Independence do?",
      "What does Freedom of Religion mean in the U.S. Constitution?",
      "What type of economic system does the U.S. have?",
      "What are the three branches or parts of the U.S. government?",
      "Name one branch or part of the U.S. government",
      "Who is in charge of the Executive branch in the U.S.?",
      "Who can makes federal laws in the U.S.?",
      "What are the two parts of the United States Congress?",
      "How many United States Senators are there?",
      "How long is an elected term for a U.S. Senator?",
      "How many U.S. Senators does each State have?",
      "How many U.S. Senators does District of Columbia have?",
      "How may voting members does The U.S. House of Representatives have?",
      "A U.S. Representative is elected for how many years?",
      "Who does a U.S. Senator represent?",
      "Who does a U.S. Representative represent?",
      "What decides each State's number of U.S. Representatives?",
      "Why does the U.S. Constitution has three branches of government?",
      "Name one example of checks and balances provided by the U.S. Constitution",
      "How long is the elected term for a U.S. President?",
      "How old someone must be to run for the office of the U.S. President?",
      "The U.S. President must be born in what country?",
      "What is the name of the current President of the United States?",
      "What is the name of the current Vice President of the United States?",
      "If the U.S. President can no longer serve, who becomes President?",
      "Who becomes the U.S. President if both the President and the Vice President can no longer serve?",
      "Who is the Commander-in-Chief of the U.S. military?",
      "How many full terms can a U.S. President serve?",
      "Who signs bills that makes them laws in the U.S.?",
      "Who can veto bills in the U.S.?",
      "What is a veto in the U.S. Constitution?",
      "What does the U.S. President's Cabinet do?",
      "Name any Cabinet-level position in the U.S.",
      "What Cabinet-level agency advises the U.S. President on the foreign policy?",
      "What does the Judicial branch do in the United States?",
      "Who confirms U.S. Supreme Court Justices?",
      "Who is the Chief Justice of the United States?",
      "How many Justices are on the U.S. Supreme Court?",
      "Who nominates Justices to the U.S. Supreme Court?",
      "Name one thing only the U.S. Federal Government can do"));

  /**
   * Fifty questions for level 2. In spite of the name, this group mixes state powers, current
   * office holders, citizens' rights, voting and colonial history.
   */
  private static final List<String> generalQuestions = Collections.unmodifiableList(Arrays.asList(
      "What is one thing only a state government in the United States can do?",
      "What does it mean that the U.S. Constitution is a constitution of limited powers?",
      "Does District of Columbia (D.C.) have a Governor?",
      "What is the status of Puerto Rico?",
      "When did Hawaii become a U.S. State?",
      "What is the Capital (or capital city) of District of Columbia?",
      "What are the two major political parties in the U.S. today?",
      "What is the highest court in the U.S.?",
      "What is the majority political party in the U.S. House of Representatives now?",
      "What is the political party of the majority in the U.S. Senate now?",
      "What is the political party of the U.S. President now?",
      "Who is the Speaker of the U.S. House of Representatives now?",
      "Who is the Senate Majority Leader now in the U.S. Senate?",
      "In what month are elections held in the United States?",
      "What is the current minimum wage in the U.S.?",
      "When must all males register for the Selective Service in the United States?",
      "Who is the U.S. Secretary of State now?",
      "Who is the U.S. Attorney General now?",
      "What is self-government as described in the U.S. Constitution?",
      "Who can only vote in U.S. Senate to break a tie?",
      "When may U.S. President call Congress into a special session?",
      "Who governs the people in a self-governed country such as the U.S.?",
      "How many original states were there in the Union?",
      "What is the 'rule of law' per the U.S. Constitution?",
      "What are the 'inalienable rights' per the U.S. Constitution?",
      "What does one of the four amendments to the U.S. Constitution say about who can vote",
      "Name one responsibility that is only for the United States citizens",
      "Name one right that is only for the United States citizens",
      "Name one right of everyone living in the U.S.",
      "What is the Pledge of Allegiance in the U.S.?",
      "Name one promise you make when you say the Pledge of Allegiance in the U.S.",
      "Who can vote in the U.S.?",
      "Name one way that U.S. Citizens can participate in their democracy",
      "Who administers the oath of office to the U.S. President?",
      "When is the last day you can send in federal income tax forms in the U.S.?",
      "Who regulates interstate commerce in the U.S.?",
      "Name one of the natural, or inalienable, rights in the Declaration of Independence",
      "Who wrote the Declaration of Independence?",
      "When was the Declaration of Independence adopted?",
      "Name one reason why the colonists came to America?",
      "What happened at the Constitutional Convention?",
      "Why did the American colonists fight the British?",
      "When was the Constitution drafted?",
      "Name one of the original thirteen states in the Union",
      "What group of people was taken to America and sold as slaves?",
      "Who lived in America before the Europeans arrived?",
      "Where did most of America's colonists come from before the Revolution?",
      "Why were the American colonists upset with the British government?",
      "Name one thing Benjamin Franklin is famous for",
      "Name one famous battle from the Revolutionary War"));

  /**
   * Fifty-four questions for level 3, the largest group. Its last four strings repeat, character
   * for character, the four questions in CivicsBasicsVocab. The two copies are separate literals,
   * so editing one leaves the other as it was.
   */
  private static final List<String> historyAndGeographyQuestions = Collections.unmodifiableList(Arrays.asList(
      "Who is called the 'Father of the U.S.'?",
      "Who was the first U.S. President?",
      "Name one of the writers of the Federalist Papers?",
      "What group of essays supported passage of the U.S. Constitution?",
      "Name one of the major American Indian tribes in the United States",
      "Name one war fought by the United States in the 1800s",
      "What territory did the United States buy from France in 1803?",
      "What country sold the Louisiana Territory to the United States?",
      "In 1803, the United States bought a large amount of land from France. Where was that land?",
      "Name one of the things that Abraham Lincoln did",
      "Name the U.S. war between the North and the South",
      "Name one problem that led to the Civil War",
      "What did the Emancipation Proclamation do?",
      "What did the abolitionists try to end before the Civil War?",
      "What did Susan B. Anthony do?",
      "Name one war fought by the United States in the 1900s",
      "Who was President during World War I?",
      "The United States fought Japan, Germany, and Italy during which war?",
      "What was the main concern of the United States during the Cold War?",
      "What major event happened on September 11, 2001, in the United States?",
      "What international organization was established after World War II (WWII) to keep the world at peace?",
      "What alliance of North America and European countries was created during the Cold War?",
      "Who was President during the Great Depression and World War II?",
      "Which U.S. World War II general later became President?",
      "What did Martin Luther King, Jr. do?",
      "What was Martin Luther King, Jr.'s dream for America?",
      "What movement tried to end racial discrimination in the U.S.?",
      "What is the longest river in the United States?",
      "What ocean is on the West Coast of the United States?",
      "What country is on the northern border of the United States?",
      "Where is the Grand Canyon?",
      "Where is the Statue of Liberty?",
      "What country is on the southern border of the United States?",
      "Name one large mountain range in the United States",
      "What is the tallest mountain in the United States?",
      "Name one U.S. territory",
      "Name the U.S. State that is in the middle of the Pacific Ocean",
      "Name one U.S. State that borders Canada",
      "Name one U.S. State that borders Mexico",
      "What is the capital of the U.S.?",
      "Why does the U.S. flag have 13 stripes?",
      "Why does the U.S. flag have 50 stars?",
      "What is the name of the U.S. National Anthem?",
      "Who can issue a Declaration of War in the United States?",
      "On the Fourth of July Americans celebrate independence from which country?",
      "When do Americans celebrate Independence Day?",
      "Name a national U.S. holiday",
      "What is Air Force One?",
      "What is the oval office in the U.S.?",
      "Where was The Statue of Liberty made?",
      "What is the term limit for a U.S. Supreme court Justice?",
      "What does the term Naturalization mean in the U.S.?",
      "What is a 'bicameral' legislature?",
      "How many days the President has to sign or veto a bill sent to him by the Congress?"
  ));

  /**
   * Builds a plain HashMap that is wrapped only once, below. Its keys are the boxed ints 1, 2 and
   * 3, so a lookup such as get(2) finds generalQuestions, while any other key finds nothing.
   */
  private static Map<Integer, List<String>> buildLevelMap() {
    Map<Integer, List<String>> questionsByLevel = new HashMap<Integer, List<String>>();
    questionsByLevel.put(1, constitutionQuestions);
    questionsByLevel.put(2, generalQuestions);
    questionsByLevel.put(3, historyAndGeographyQuestions);
    return questionsByLevel;
  }

  /**
   * This field sits after the three lists and before instance. Since static fields initialize in
   * text order, buildLevelMap sees filled lists here, and the instance is only created once the
   * map is in place.
   */
  private static final Map<Integer, List<String>> questionsByLevel =
      Collections.unmodifiableMap(buildLevelMap());

  /**
   * The one shared object; the private constructor below keeps any other from being made.
   */
  public static final WordSource instance = new PowerCitizenVocabulary();

  /**
   * Gives the base WordSource the name "PowerCitizenVocab"; no other state is set here, since all
   * data lives in the static fields.
   */
  private PowerCitizenVocabulary() {
    super("PowerCitizenVocab");
  }

  // Total number of questions across all levels.
  @Override public int size() {
    // The value is 50 + 50 + 54, the lengths of the three lists. Adding or removing a question
    // means changing both this value and the 154 passed to WordDictionary in
    // PowerCitizenVocabSource.
    return 154;
  }

  @Override public List<String> groupAt(int level) {
    // The check admits 0 although the map has no key 0, so groupAt(0) gets null from the map, as
    // does any level above 3; only 1, 2 and 3 return a list. For example, groupAt(3) gives the 54
    // history and geography questions.
    Preconditions.checkArgument(level >= 0);
    // The list returned is the unmodifiable wrapper, so a caller can't add, remove or replace a
    // level's questions through it.
    return questionsByLevel.get(level);
  }

  @Override public Iterable<Map.Entry<Integer, List<String>>> entries() {
    // Entries come from the unmodifiable map, so calling setValue on one throws
    // UnsupportedOperationException. HashMap does not promise any iteration order, so callers that
    // need level order should sort by key or call groupAt for 1 to 3.
    return questionsByLevel.entrySet();
  }

  @Override public Iterable<List<String>> groups() {
    // Gives the same three lists as entries, in the same map order but without their level
    // numbers; a caller that needs to know which level a list belongs to should use entries or
    // groupAt.
    return questionsByLevel.values();
  }
}
