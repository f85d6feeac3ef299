/*
 * Extends ProgressBar to draw a text string centred over the bar. Text, colour and size are read
 * from XML attributes when present; otherwise the text is empty and drawn black at 15 pixels.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talvenor.quest.resources.StyleableResources;

public class TextProgressBar extends ProgressBar {
    
    private String text = "";
    private int textColor = Color.BLACK;
    private float textSize = 15f;
    private Paint textPaint;
    private Rect textBounds;
    
    public TextProgressBar(Context context) {
       super(context);
       setAttrs(null);
   }
   
   public TextProgressBar(Context context, AttributeSet attrs) {
       super(context, attrs);
       setAttrs(attrs);
   }
   
   public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
       setAttrs(attrs);
   }
   
   private void setAttrs(AttributeSet attrs) {
       if (attrs != null) {
           // Without attributes the field defaults stand. A missing text attribute comes back
           // null, and setText turns it into "".
           TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableResources.TextProgressBar, 0, 0);
           setText(array.getString(StyleableResources.TextProgressBar_text));
           setTextColor(array.getColor(StyleableResources.TextProgressBar_textColor, Color.BLACK));
           setTextSize(array.getDimension(StyleableResources.TextProgressBar_textSize, 15));
           array.recycle();
       }
       
       // Set up text paint
       textPaint = new Paint();
       textPaint.setAntiAlias(true);
       textPaint.setColor(textColor);
       textPaint.setTextSize(textSize);
       textBounds = new Rect();
   }
   
   /**
    * Sets the color of the progress text
    */
   private void setTextColor(int color) {
       textColor = color;
       postInvalidate();
   }
   
   /**
    * Sets the size of the progress text
    */
   private void setTextSize(float size) {
       textSize = size;
       postInvalidate();
   }
   
   @Override
   protected synchronized void onDraw(Canvas canvas) {
       super.onDraw(canvas);
       
       // The bounds are measured into the reused rect on every draw, and subtracting their centre
       // from the view's centre centres the glyphs. For example, a width of 200 with bounds 0..40
       // puts x at 80, and bounds -12..0 put the baseline 6 px below the middle.
       textPaint.getTextBounds(text, 0, text.length(), textBounds);

       canvas.drawText(text, getWidth() / 2 - textBounds.centerX(), getHeight()
               / 2 - textBounds.centerY(), textPaint);
   }
   
   /**
    * Sets the text message to draw
    */
   public void setText(String text) {
       if (text != null) {
           this.text = text;
       } else {
           this.text = "";
       }
       postInvalidate();
   }

}
