// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif). The served library
// decodes through a native library that can't load here (it fails in setImageResource), so this
// view shows its images the plain ImageView way (a GIF shows as a still image).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
