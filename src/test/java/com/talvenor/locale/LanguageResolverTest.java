/*
 * Checks LanguageResolver.resolve on two locales: simplified Chinese stays CHINESE, and France
 * stands for every other language, which falls back to US_ENGLISH.
 */
package com.talvenor.locale;

import static org.junit.Assert.assertEquals;

import com.talvenor.util.misc.Language;

import org.junit.Test;

import java.util.Locale;

public class LanguageResolverTest {
  @Test
  public void chineseIsKeptAndOtherLanguagesFallBackToUsEnglish() {
    assertEquals(Language.CHINESE, LanguageResolver.resolve(Locale.SIMPLIFIED_CHINESE));
    assertEquals(Language.US_ENGLISH, LanguageResolver.resolve(Locale.FRANCE));
  }
}
