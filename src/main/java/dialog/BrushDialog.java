package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;

import com.norbefen.whiteboarddrawing.R;
import com.norbefen.whiteboarddrawing.activities.PaintPortraitActivity;
import com.norbefen.whiteboarddrawing.customviews.ColorPicker;

/**
 * Brush picker: a colour wheel and a size bar, opened at the given colour and size. OK applies
 * both to the canvas and to the activity's brushColor and brushSize, then closes.
 */
public final class BrushDialog extends Dialog {
    public final PaintPortraitActivity activity;
    public final int initialColor;
    public final int initialSize;

    public BrushDialog(PaintPortraitActivity activity, int color, int size, BrushListener listener) {
        super(activity);
        this.activity = activity;
        this.initialColor = color;
        this.initialSize = size;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_brush);
        ColorPicker colorPicker = findViewById(R.id.colorPicker);
        SeekBar sizeBar = findViewById(R.id.seekBrushSize);
        colorPicker.setColor(initialColor);
        sizeBar.setProgress(initialSize);
        findViewById(R.id.brushOk).setOnClickListener(v -> {
            activity.brushColor = colorPicker.getColor();
            activity.brushSize = sizeBar.getProgress();
            PaintPortraitActivity.drawingView.setColor(activity.brushColor);
            PaintPortraitActivity.drawingView.setBrushSize(activity.brushSize);
            dismiss();
        });
    }

    /**
     * Marker type with no methods, like ColorChooserDialog.ColorTarget.
     */
    public interface BrushListener {
    }
}
