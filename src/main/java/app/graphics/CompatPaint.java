/*
 * Paint that clamps alpha values to 0–255, ignores text locale changes, and offers constructors
 * that install a PorterDuff transfer mode.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class CompatPaint extends Paint {
    @Override
    public void setAlpha(int a) {
        // Below API 30 the alpha is written into the color's top byte.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            // For example, color 0x80112233 with a = 300 clamps to 255 and becomes 0xFF112233; the
            // 0x00FFFFFF mask keeps the RGB bits.
            setColor((MathUtils.clamp(a, 0, 255) << 24) | (color & 0x00FFFFFF));
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // Locale changes are ignored.
    }
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    /**
     * Sets a PorterDuffXfermode after default construction, so drawing with this paint composites
     * using the given mode.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
