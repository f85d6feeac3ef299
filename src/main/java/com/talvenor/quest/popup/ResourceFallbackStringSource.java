/*
 * Resolves strings for a language, falling back to the app's own resources when the localized
 * table has no entry for an id.
 */
package com.talvenor.quest.popup;

import android.content.res.Resources;

import com.talvenor.util.misc.Language;
import com.talvenor.util.misc.LocalizedStrings;

public class ResourceFallbackStringSource extends LocalizedStrings
{
  private final Resources resources;

  public ResourceFallbackStringSource( final Language language, final Resources resources )
  {
    super( language );
    this.resources = resources;
  }

  @Override
  protected String lookup( int resourceId )
  {
    String string = super.lookup( resourceId );
    // Only a null result from the localized lookup triggers the Resources fallback.
    return ( string == null ) ? resources.getString( resourceId ) : string;
  }
}
