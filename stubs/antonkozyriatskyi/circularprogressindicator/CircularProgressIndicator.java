// Stand-in for the CircularProgressIndicator library, which no registry serves: a View that
// draws a ring with an arc of current/max progress, holding only the members the app calls.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(double current, double max);
    }

    public double maxProgress = 100;
    public double currentProgress = 0;
    public boolean animationEnabled = true;
    public boolean shouldDrawDot = true;
    public boolean fillBackground = false;
    public int progressColor = Color.parseColor("#3F51B5");
    public int progressBackgroundColor = Color.parseColor("#e0e0e0");
    public int gradientType = 0;
    public int gradientEndColor = Color.WHITE;
    public OnProgressChangeListener listener;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(dp(8));
        progressPaint.setColor(progressColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(dp(2));
        backgroundPaint.setColor(progressBackgroundColor);
        dotPaint.setColor(progressColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(progressBackgroundColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(24));
        textPaint.setColor(progressColor);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The flag is only stored, so every progress change redraws at once, whereas the library
     * animates progress changes while animation is enabled.
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setShouldDrawDot(boolean drawDot) {
        shouldDrawDot = drawDot;
        invalidate();
    }

    public void setFillBackgroundEnabled(boolean enabled) {
        fillBackground = enabled;
        invalidate();
    }

    // Cap 0 draws rounded ends (Paint.Cap.ROUND); any other value draws flat ends (Paint.Cap.BUTT).
    public void setProgressStrokeCap(int cap) {
        progressPaint.setStrokeCap(cap == 0 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setProgressStrokeWidthDp(int widthDp) {
        progressPaint.setStrokeWidth(dp(widthDp));
        invalidate();
    }

    public void setProgressBackgroundStrokeWidthDp(int widthDp) {
        backgroundPaint.setStrokeWidth(dp(widthDp));
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setGradient(int type, int endColor) {
        gradientType = type;
        gradientEndColor = endColor;
        invalidate();
    }

    public void setMaxProgress(double max) {
        maxProgress = max;
        if (listener != null) listener.onProgressChanged(currentProgress, maxProgress);
        invalidate();
    }

    public void setCurrentProgress(double current) {
        currentProgress = current;
        if (listener != null) listener.onProgressChanged(currentProgress, maxProgress);
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(progressPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth());
        float size = Math.min(getWidth(), getHeight());
        float radius = (size - stroke) / 2f;
        if (radius <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (fillBackground) canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);

        // Only type 1 gets a gradient here, a linear one from the oval's left to its right edge;
        // any other type draws the plain progress color, while the library also offers radial and
        // sweep gradients.
        if (gradientType == 1) {
            progressPaint.setShader(new LinearGradient(oval.left, cy, oval.right, cy,
                    progressColor, gradientEndColor, Shader.TileMode.CLAMP));
        } else {
            progressPaint.setShader(null);
        }
        double fraction = maxProgress > 0 ? Math.min(1, Math.max(0, currentProgress / maxProgress)) : 0;
        float sweep = (float) (360 * fraction);
        canvas.drawArc(oval, -90, sweep, false, progressPaint);

        if (shouldDrawDot) {
            double angle = Math.toRadians(sweep - 90);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    progressPaint.getStrokeWidth(), dotPaint);
        }

        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf((long) currentProgress), cx, textY, textPaint);
    }
}
