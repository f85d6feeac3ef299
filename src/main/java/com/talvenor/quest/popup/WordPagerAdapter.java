/*
 * Builds one pager page per word string. Each page shows the word, a learning-progress bar and its
 * answers; when the word-game flag is on, it also shows examples, pronunciation with a speak
 * button, and tag editing. Each page creates its own tag list, grid adapter and label-menu
 * adapter. It hands those same instances to this package's listeners, which change the lists and
 * call back into refreshGrid, containsTag and userFacade here. Services are fetched from
 * ServiceRegistry once, at construction.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.speech.Speaker;
import com.talvenor.quest.vocab.VocabRepository;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.resources.DimenIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.utils.HtmlListFormatter;
import com.talvenor.quest.view.TextProgressBar;
import com.talvenor.vocab.VocabWord;

import java.util.List;

public class WordPagerAdapter extends PagerAdapter
{

  /**
   * Page order follows this list, and each entry is looked up in the word store when its page is
   * built.
   */
  private final List<String> words;

  private final VocabRepository wordStore;
  final Context context;
  private final LearningEngine learningEngine;
  final UserFacade userFacade;

  /**
   * height is applied to every page's inner frame as its layout height in pixels.
   */
  public WordPagerAdapter( List<String> words, Context context, final int height )
  {
    this.words = words;
    this.context = context;
    this.wordStore = ServiceRegistry.get( ServiceKeys.wordsDbKey );
    this.learningEngine = ServiceRegistry.get( ServiceKeys.learningEngineKey );
    userFacade = ServiceRegistry.get( ServiceKeys.userFacadeKey );
    this.height = height;
  }

  void refreshGrid( final GridView bottomGrid, final WordTagAdapter bottomAdapter, final LabelMenuAdapter labelMenuAdapter )
  {
    // Both adapters read the shared tag lists, so notifying them makes an added or removed tag
    // appear in the grid and updates the menu colours.
    bottomAdapter.notifyDataSetChanged();
    // Scrolling to the last cell brings a newly appended tag into view.
    bottomGrid.smoothScrollToPosition( bottomGrid.getAdapter().getCount() - 1 ); // scroll to last item
    labelMenuAdapter.notifyDataSetChanged();
  }

  /**
   * The comparison ignores case, so "Food" matches "food"; an empty list gives false.
   */
  boolean containsTag( final String label, final List<String> tags )
  {
    for ( String word : tags )
      if ( label.equalsIgnoreCase( word ) )
        return true;
    return false;
  }

  /**
   * The word-game flag is read again from the registry on every call, and page building calls this
   * several times.
   */
  private boolean isExtrasEnabled()
  {
    return ServiceRegistry.get( ServiceRegistry.isWordGame );
  }


  @Override
  public int getCount()
  {
    return words.size();
  }


  /**
   * Returning POSITION_NONE makes the pager destroy and rebuild every page on each
   * notifyDataSetChanged, which is how an added tag reaches all pages.
   */
  @Override
  public int getItemPosition( Object object )
  {
    return POSITION_NONE;
  }


  @Override
  public Object instantiateItem( ViewGroup container, int position )
  {
    VocabWord word = wordStore.findWord( words.get( position ) );
    View pageView = LayoutInflater.from( context ).inflate( LayoutRes.word_popup_row, null );
    TextProgressBar bar = (TextProgressBar) pageView.findViewById( IdRes.word_progress );
    ImageView labelMenuButton = (ImageView) pageView.findViewById( IdRes.label_menu_button );
    labelMenuButton.setVisibility( isExtrasEnabled() ? View.VISIBLE : View.GONE );
    TextView wordLabel = (TextView) pageView.findViewById( IdRes.word );
    TextView answerText = (TextView) pageView.findViewById( IdRes.answer );
    TextView exampleView = (TextView) pageView.findViewById( IdRes.example );
    exampleView.setVisibility( isExtrasEnabled() ? View.VISIBLE : View.GONE );
    ListView labelMenuList = (ListView) pageView.findViewById( IdRes.label_menu_list );
    LinearLayout labelMenuLayout = (LinearLayout) pageView.findViewById( IdRes.label_menu_layout );
    GridView bottomGrid = (GridView) pageView.findViewById( IdRes.bottom_tag_layout );
    bottomGrid.setVisibility( isExtrasEnabled() ? View.VISIBLE : View.GONE );
    String wordStr = word.getWord();
    // This list is shared by the grid adapter, the menu adapter's selection and both tag
    // listeners, so a change made through a listener is seen by all of them.
    List<String> tags = learningEngine.getTags( wordStr );
    WordTagAdapter bottomAdapter = new WordTagAdapter( this, LayoutRes.tag_layout, tags );
    bottomGrid.setAdapter( bottomAdapter );
    EditText createNewLabel = (EditText) pageView.findViewById( IdRes.create_new_label );
    List<String> userTags = userFacade.getUserAllowedTags();
    LabelMenuAdapter labelMenuAdapter = new LabelMenuAdapter( this, context, LayoutRes.label_menu_row, userTags, tags );
    // The toggle listener is set whether or not extras are on. The menu gets its adapter, and the
    // button its toggle, only when they are on.
    labelMenuList.setOnItemClickListener( new TagToggleListener( this, tags, wordStr, bottomGrid, bottomAdapter, labelMenuAdapter ) );
    if ( isExtrasEnabled() )
    {
      labelMenuList.setAdapter( labelMenuAdapter );
      labelMenuButton.setOnClickListener( new MenuToggleListener( this, labelMenuLayout ) );
    }
    refreshGrid( bottomGrid, bottomAdapter, labelMenuAdapter );
    ImageView plusSymbol = (ImageView) pageView.findViewById( IdRes.add_new_label );
    plusSymbol.setOnClickListener( new AddTagListener( this, createNewLabel, userTags, tags, wordStr, bottomGrid, bottomAdapter, labelMenuAdapter ) );

    int highestLearningScore = learningEngine.getHighestLearningScore();
    int learningScore = learningEngine.getLearningScore( wordStr );
    // A negative score is shown as 0%.
    if ( learningScore < 0 )
      learningScore = 0;
    // The percentage is integer and truncated, and needs a nonzero highest score: a score of 7 out
    // of 20 gives 700 / 20 = 35, shown as "35%".
    int progressPercentage = learningScore * 100 / highestLearningScore;
    bar.setMax( 100 );
    bar.setProgress( progressPercentage );
    bar.setText( progressPercentage + "%" );

    // The text size comes from a dimension chosen by the word-game flag, which getDimension
    // returns in pixels.
    wordLabel.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
        ServiceRegistry.get( ServiceRegistry.isWordGame ) ? DimenIds.word_popup_main_text : DimenIds.question_popup_main_text ) );
    wordLabel.setText( wordStr );
    TextView pronunciationText = (TextView) pageView.findViewById( IdRes.pronunciation );
    ImageView speakButton = (ImageView) pageView.findViewById( IdRes.listen_button );
    // Pronunciation and the speak button appear only with a pronunciation, extras on, and a speech
    // engine that exists and is ready; otherwise both are hidden.
    if ( word.getPronunciation() != null && isExtrasEnabled() )
    {
      pronunciationText.setVisibility( View.VISIBLE );
      speakButton.setVisibility( View.VISIBLE );
      pronunciationText.setText( word.getPronunciation() );
      Speaker speechEngine = ServiceRegistry.get( ServiceKeys.speechEngineKey );
      if ( speechEngine != null && speechEngine.isReady() )
        speakButton.setOnClickListener( new PronounceListener( this, speechEngine, wordStr ) );
      else
      {
        speakButton.setVisibility( View.GONE );
        pronunciationText.setVisibility( View.GONE );
        speakButton.setVisibility( View.GONE );
      }
    }
    else
    {
      pronunciationText.setVisibility( View.GONE );
      speakButton.setVisibility( View.GONE );
    }

    answerText.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
        ServiceRegistry.get( ServiceRegistry.isWordGame ) ? DimenIds.word_popup_answer_text : DimenIds.question_popup_answer_text ) );
    // The answers are formatted as an HTML list and then parsed into styled text.
    answerText.setText( Html.fromHtml( HtmlListFormatter.formatHtml( word.getAnswers() ) ) );
    // Without extras or without examples, the example view is not given text here.
    if ( isExtrasEnabled() && word.hasExamples() )
      exampleView.setText( Html.fromHtml( HtmlListFormatter.formatLabeledDefault( word.getExamples() ) ) );

    ( (ViewPager) container ).addView( pageView, 0 );

    FrameLayout layout = (FrameLayout) pageView.findViewById( IdRes.word_popup_layout );
    // The height is set after the page joins the pager, on the inner frame's existing layout
    // params.
    layout.getLayoutParams().height = height;

    return pageView;
  }


  @Override
  public void destroyItem( View container, int position, Object object )
  {
    ( (ViewPager) container ).removeView( (View) object );
  }


  @Override
  public boolean isViewFromObject( View view, Object object )
  {
    return view == ( (View) object );
  }

  private final int height;

}
