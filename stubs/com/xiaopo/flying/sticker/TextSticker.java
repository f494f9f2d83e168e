// Stand-in for the sticker library's text sticker: text laid out with a StaticLayout and sized to it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    public TextPaint textPaint;
    public Layout.Alignment alignment;
    public String text;
    private StaticLayout layout;

    public TextSticker(Context context) {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
        alignment = Layout.Alignment.ALIGN_CENTER;
        text = "";
        resizeText();
    }

    /** Lays the text out again with the current paint and alignment, and takes its size. */
    public void resizeText() {
        int textWidth = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth).setAlignment(alignment).build();
        width = layout.getWidth();
        height = layout.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (layout != null) {
            layout.draw(canvas);
        }
    }

    @Override
    public void release() {
        layout = null;
    }
}
