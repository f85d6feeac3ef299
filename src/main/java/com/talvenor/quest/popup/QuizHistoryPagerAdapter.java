/*
 * Supplies one ViewPager page per past game result, each inflated from a layout that holds a grade
 * label and a word list. A result with words gets a WordResultAdapter built from its words. For a
 * null result, or one with no words, the list is swapped for a text view showing the "none" string
 * in the same place in the layout. Pages are added to and removed from the pager directly, and
 * isViewFromObject matches a page by identity with the view returned from instantiateItem.
 */
package com.talvenor.quest.popup;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.quest.R;
import com.talvenor.quest.trymph.GameResult;

import java.util.ArrayList;
import java.util.List;

public class QuizHistoryPagerAdapter extends PagerAdapter {
  private final Context context;
  private final List<GameResult> results;

  public QuizHistoryPagerAdapter(Context context, List<GameResult> results) {
    this.results = results;
    this.context = context;
  }

  @Override
  public int getCount() {
    return results.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // view container
    View view = inflater.inflate(R.layout.quiz_history_row_popup, null);
    // list
    ListView listView = (ListView) view.findViewById(R.id.list_view);
    // result grade
    TextView gradeText = (TextView) view.findViewById(R.id.actual_result);
    GameResult result = results.get(position);
    // For a null result the grade text is left as it was inflated.
    if (result != null) gradeText.setText(result.getResultGrade().toString());
    if (result == null || result.getWords().isEmpty()) {
      // none result
      ViewGroup layout = (ViewGroup) listView.getParent();
      // Keeps the list's position, so the replacement text view sits where the list was in the
      // parent layout.
      int index = layout.indexOfChild(listView);
      layout.removeView(listView);
      View textView = inflater.inflate(R.layout.title_text_layout, null);
      ((TextView) textView.findViewById(R.id.text_view)).setText(context.getResources().getString(R.string.none));
      layout.addView(textView, index);
    } else {
      // result
      WordResultAdapter adapter = new WordResultAdapter(context, R.layout.single_player_result_row, new ArrayList<String> (result.getWords().keySet()), result.getWords());
      listView.setAdapter(adapter);
    }
    ((ViewPager) container).addView(view, 0);
    return view;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == ((View) object);
  }
}
