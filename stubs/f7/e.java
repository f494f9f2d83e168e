// Stand-in for the sticker library's text sticker: text laid out with a StaticLayout and sized to it.
package f7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class e extends c_2 {
    public TextPaint t;
    public Layout.Alignment u;
    public String v;
    private StaticLayout layout;

    public e(Context context) {
        t = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        t.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
        u = Layout.Alignment.ALIGN_CENTER;
        v = "";
        l();
    }

    /** Lays the text out again with the current paint and alignment, and takes its size. */
    public void l() {
        int textWidth = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(v, t)));
        layout = StaticLayout.Builder.obtain(v, 0, v.length(), t, textWidth).setAlignment(u).build();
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
    public void k() {
        layout = null;
    }
}
