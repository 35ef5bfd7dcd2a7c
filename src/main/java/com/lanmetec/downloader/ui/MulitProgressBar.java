/*
 * Custom View that draws a horizontal bar split into equal blocks, each filled from the left by
 * its own percentage. onDraw walks block indexes 0 to mBlockCount-1 and looks each one up in
 * mBlockPercent, treating a missing entry as 0. It then calls drawBlock, which paints a background
 * rect and then a coloured rect over it. The constructors set defaults of eight blocks, a 1 px gap
 * and two colour resources, and the XML constructors then override gap, radius and colours from
 * attributes. The setters do not call invalidate, so callers trigger a redraw themselves.
 */
package com.lanmetec.downloader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import com.file.downloader.free.idm.adm.R;
import app.media.util.Logger;

import unnamed.LogMessageSupplier2;

public final class MulitProgressBar extends View {

   public Logger logger;
   /**
    * Number of equal-width blocks; drawBlock divides the canvas width by it.
    */
   public int mBlockCount;
   /**
    * Fill percentage per block index, expected from 0 to 100. Indexes without an entry draw empty,
    * and keys at or above mBlockCount are never drawn.
    */
   public HashMap<Integer, Integer> mBlockPercent;
   /**
    * Pixels trimmed from each side of every block.
    */
   public int mGap;
   public int mCorner;
   /**
    * Colour resource ids, not colour values; drawBlock resolves them through
    * getResources().getColor on every draw.
    */
   public int mBlockBG;
   public int mBlockColor;
   /**
    * Canvas from the most recent onDraw; drawBlock draws nothing while this is null, that is,
    * before the first draw.
    */
   public Canvas mCanvas;
   public final Paint paint;

   public final Logger getLogger() {
      return this.logger;
   }

   public final void setLogger(Logger logger) {
      this.logger = logger;
   }

   public final int getMBlockCount() {
      return this.mBlockCount;
   }

   public final void setMBlockCount(int mBlockCount) {
      this.mBlockCount = mBlockCount;
   }

   public final HashMap<Integer, Integer> getMBlockPercent() {
      return this.mBlockPercent;
   }

   public final void setMBlockPercent(HashMap<Integer, Integer> mBlockPercent) {
      this.mBlockPercent = mBlockPercent;
   }

   public final int getMGap() {
      return this.mGap;
   }

   public final void setMGap(int mGap) {
      this.mGap = mGap;
   }

   public final int getMCorner() {
      return this.mCorner;
   }

   public final void setMCorner(int mCorner) {
      this.mCorner = mCorner;
   }

   public final int getMBlockBG() {
      return this.mBlockBG;
   }

   public final void setMBlockBG(int mBlockBG) {
      this.mBlockBG = mBlockBG;
   }

   public final int getMBlockColor() {
      return this.mBlockColor;
   }

   public final void setMBlockColor(int mBlockColor) {
      this.mBlockColor = mBlockColor;
   }

   public final Canvas getMCanvas() {
      return this.mCanvas;
   }

   public final void setMCanvas(Canvas mCanvas) {
      this.mCanvas = mCanvas;
   }

   public MulitProgressBar(Context ctx) {
      super(ctx);
      this.logger = new Logger("MulitProgressBar");
      this.paint = new Paint();
      this.mBlockCount = 8;
      this.mBlockPercent = new HashMap<>();
      this.mGap = 1;
      this.mBlockBG = R.color.colorAccentGaryLight;
      this.mBlockColor = R.color.colorAccent;
   }

   public MulitProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.logger = new Logger("MulitProgressBar");
      this.paint = new Paint();
      this.mBlockCount = 8;
      this.mBlockPercent = new HashMap<>();
      this.mGap = 1;
      this.mBlockBG = R.color.colorAccentGaryLight;
      this.mBlockColor = R.color.colorAccent;
      this.readAttributes(attrs);
   }

   public MulitProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.logger = new Logger("MulitProgressBar");
      this.paint = new Paint();
      this.mBlockCount = 8;
      this.mBlockPercent = new HashMap<>();
      this.mGap = 1;
      this.mBlockBG = R.color.colorAccentGaryLight;
      this.mBlockColor = R.color.colorAccent;
      this.readAttributes(attrs);
   }

   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.mCanvas = canvas;
      int count = this.mBlockCount;

      for(int i = 0; i < count; ++i) {
         Integer value = this.mBlockPercent.get(i);
         int percent = value != null?value.intValue():0;
         this.drawBlock(i, percent);
      }

   }

   public final void drawBlock(int index, int percent) {
      Canvas canvas = this.mCanvas;
      if(canvas != null) {
         // Integer division: an 805 px canvas with 8 blocks gives 100 px blocks and leaves the
         // last 5 px unpainted.
         int blockWidth = canvas.getWidth() / this.mBlockCount;
         int gap = this.mGap;
         int left = blockWidth * index + gap;
         // The gap is taken from both sides. With blockWidth 100, gap 1 and index 2 this gives left 201
         // and right 299, so neighbouring blocks are 2 px apart.
         int right = left + blockWidth - gap * 2;
         this.paint.setColor(this.getResources().getColor(this.mBlockBG));
         canvas.drawRect((float)left, 0.0F, (float)right, (float)canvas.getHeight(), this.paint);
         this.paint.setColor(this.getResources().getColor(this.mBlockColor));
         // The fill scales the inner block width by percent: an inner width of 98 at 50 percent
         // gives 49, so the fill ends at left + 49.
         canvas.drawRect((float)left, 0.0F, (float)(right - left) * percent / 100 + left, (float)canvas.getHeight(), this.paint);
      }

   }

   public final void readAttributes(AttributeSet attrs) {
      if(attrs != null) {
         this.logger.log(new LogMessageSupplier2(LogMessageSupplier2.initAttr_start, this));
         // Attributes are read with a null namespace, so in XML they are written without a prefix;
         // if an attribute is absent, the current value is kept.
         this.mGap = attrs.getAttributeIntValue(null, "blockGap", this.mGap);
         this.mCorner = attrs.getAttributeIntValue(null, "blockRadius", this.mCorner);
         // getAttributeResourceValue returns 0 when no resource is given, and the checks below
         // then restore the default colours.
         this.mBlockBG = attrs.getAttributeResourceValue(null, "blockGapBg", 0);
         this.mBlockColor = attrs.getAttributeResourceValue(null, "blockGapActive", 0);
         this.logger.log(new LogMessageSupplier2(LogMessageSupplier2.initAttr_end, this));
         if(this.mBlockBG == 0) {
            this.mBlockBG = R.color.colorAccentGaryLight;
         }

         if(this.mBlockColor == 0) {
            this.mBlockColor = R.color.colorAccent;
         }
      }

   }
}
