/*
 * Shows an image the user can draw pen lines on or paint over with a mosaic brush, and keeps the
 * pen lines for undo. In mode 1, touches are mapped from view coordinates to editBitmap pixels
 * through computeTransform, drawn straight into editBitmap through canvas, and recorded as
 * LinePath objects in lines. undo rebuilds editBitmap from a copy of sourceBitmap and replays the
 * remaining lines. In mode 2, touches build MosaicStroke paths in view coordinates, which onDraw
 * paints on an offscreen layer and fills with editBitmap pixels through SRC_IN. onDraw draws
 * nothing until setImage has supplied a bitmap, and onLayout rescales both bitmaps to the area the
 * image takes up in the view.
 */
package com.miriria.yy_image_editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import lib.common.base.util.LogUtils;
import lib.common.editor.pen.PenColor;
import app.module.imageeditor.line.LinePath;
import app.module.imageeditor.segment.LineSegment;

import java.util.ArrayList;
import java.util.List;

public class ImageEditorView extends AppCompatImageView {

    /**
     * Finished pen lines in drawing order. undo removes the last one, and applyStrokes replays the
     * rest onto a fresh copy of sourceBitmap.
     */
    public List<LinePath> lines = new ArrayList<>();
    /**
     * 1 draws pen lines and 2 draws mosaic. Any other value ignores the gesture but still consumes
     * its events.
     */
    public int mode;
    /**
     * The unedited image that undo copies from. onDraw returns early while it is null.
     */
    public Bitmap sourceBitmap;
    public Bitmap editBitmap;// 编辑后得到的Bitmap
    /**
     * Must wrap the current editBitmap. setImage, onLayout, setPenColor and undo recreate it after
     * editBitmap changes.
     */
    public Canvas canvas;
    public Paint penPaint;
    /**
     * The color chosen in setPenColor. It is kept so undo can restore penPaint after applyStrokes
     * has recolored it for each line.
     */
    public int penColor;
    /**
     * Reused by onDraw and overwritten in place by drawScaled with the fitted image bounds.
     */
    public Rect drawingRect = new Rect(); // 保存信息的容器
    /**
     * The last mapped pen point in editBitmap pixels, where the next segment starts.
     */
    public float lastX, lastY;
    public LinePath currentLine;
    /**
     * 马赛克画笔
     */
    public Paint strokePaint;
    public ArrayList<MosaicStroke> mosaicStrokes;
    public MosaicStroke currentMosaic;
    /**
     * The last raw touch point of the mosaic brush, in view coordinates.
     */
    public float touchX;
    public float touchY;
    /*
    * 用于保存图片的矩形
    * */
    public RectF bitmapRect;
    /*
    * 用于SRC_IN混合马赛克
    * */
    public PorterDuffXfermode xfermode;


    public ImageEditorView(Context context) {
        this(context, null);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The paints, the mosaic list, bitmapRect and xfermode are all created here, before any
        // draw or touch event can use them.
        initPenPaint();
        initStrokePaint();
    }

    /**
     * 初始化线条画笔
     */
    public final void initPenPaint() {

        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setStrokeWidth(5f);
        penPaint.setColor(Color.BLACK);
        // 图片的边角会被处理的更加平滑
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * 初始化马赛克画笔的样式
     */
    public final void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true); // 用于防抖动
        // 设置样式为描边
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        // 设置画笔样式为圆角，这样线段连起来变成曲线就不会断开
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in view pixels, because mosaic strokes are drawn on the view canvas and not
        // on the bitmap.
        strokePaint.setStrokeWidth(32.0f);

        mosaicStrokes = new ArrayList<>();

        bitmapRect = new RectF();

        // SRC_IN keeps the source only where the destination already has pixels. In onDraw this
        // shows editBitmap only under the mosaic strokes.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * 放大一指定的值显示在设定的Rectangle
     */
    public final void drawScaled(Canvas canvas, Bitmap src, Rect extDst) {
        // 根据原图初始化目标的大小
        Rect dst = new Rect(0, 0, src.getWidth(), src.getHeight());
        int drawHeight = dst.height();
        int drawWidth = dst.width();

        // 缩放到最合适的大小
        float scale = Math.min((float) extDst.height() / drawHeight, (float) extDst.width() / drawWidth);

        // The smaller ratio fits the whole image inside extDst and keeps its aspect ratio. For
        // example, a 500x500 bitmap in a 1000x800 rectangle gives min(800/500, 1000/500) = 1.6.
        int xoff = drawWidth / 2;
        int yoff = drawHeight / 2;
        int offx = extDst.centerX();
        int offy = extDst.centerY();
        // Centers the scaled image on extDst. With the numbers above, xoff 250 and centerX 500
        // give left 500 - 250*1.6 = 100 and right 900, and top 0 and bottom 800.
        int left = (int) (offx - xoff * scale);
        int top = (int) (offy - yoff * scale);
        int right = (int) (offx + xoff * scale);
        int bottom = (int) (offy + yoff * scale);
        // extDst is overwritten with the fitted bounds, so the caller's rectangle no longer holds
        // the original area.
        extDst.set(left, top, right, bottom);
        canvas.drawBitmap(src, dst, extDst, null);
    }

    /**
     * 根据PenPaint的信息去更新图片
     */
    public Bitmap drawStroke(Bitmap src, LinePath line, Paint paint) {
        // Draws each segment onto src itself through a new Canvas, so src must be mutable. The
        // same bitmap is returned.
        List<LineSegment> segments = line.getSegments();
        Canvas srcCanvas = new Canvas(src);
        for (LineSegment segment : segments) {
            srcCanvas.drawLine(segment.getStartX(), segment.getStartY(), segment.getEndX(), segment.getEndY(), paint);
        }

        return src;
    }

    // 设置画笔的颜色
    public void setPenColor(PenColor color) {
        // parseColor takes a color string such as "#RRGGBB" and throws IllegalArgumentException
        // for a string it cannot parse.
        penPaint.setColor(Color.parseColor(color.getColor()));
        penColor = penPaint.getColor();
        if (editBitmap != null) canvas = new Canvas(editBitmap);
    }

    /**
     * 保留上次的更改,将最后一条线去除
     */
    public void undo() {
        // 没有初始化图片
        if (editBitmap == null || sourceBitmap == null) return;
        // 回收掉旧的Bitmap
        recycleBitmap(editBitmap);
        // 重新获取新的图片
        editBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // 取出堆栈中的数据进行Bitmap的更新
        if (lines.size() > 0) {
            // When no lines are left, undo still resets editBitmap to the source image. Mosaic
            // strokes are not affected.
            lines.remove(lines.size() - 1);
        }
        // Replaying leaves penPaint in the last line's color.
        applyStrokes(editBitmap);
        canvas = new Canvas(editBitmap);
        // applyStrokes changed penPaint's color, so the user's chosen color is put back for the
        // next line.
        penPaint.setColor(penColor);
        invalidate();
    }

    /**
     * 根据堆栈中的lines来作用到editBitmap的记录,也就是绘制所有的lines到editBitmap
     */
    public final Bitmap applyStrokes(Bitmap editBitmap) {
        // Lines are drawn in the order they were finished, so later lines cover earlier ones where
        // they cross.
        for (LinePath line : lines) {
            penPaint.setColor(line.getColor());
            drawStroke(editBitmap, line, penPaint);
        }
        return editBitmap;
    }

    /**
     * 图片回收
     */
    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return;
        bitmap.recycle();
    }

    /**
     * 直接双线行插值法来得到更小图
     */
    public final void scaleBitmap(Bitmap bitmap) {

        Matrix matrix = new Matrix();
        int rawWidth = bitmap.getWidth();
        // The factor makes the result 20 pixels wide and keeps the aspect ratio; a 400x300 bitmap
        // becomes 20x15. With the filter flag set to true, the reduction is filtered.
        float rate = 20.0f / rawWidth;
        matrix.postScale(rate, rate);
        editBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, bitmap.getHeight(), matrix, true);
    }

    /**
     * 画图
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceBitmap == null) {
            return;
        }
        // Refreshed every frame because drawScaled shrinks drawingRect to the image bounds.
        getDrawingRect(drawingRect);
        LogUtils.log("nullPoint:" + editBitmap);
        // editBitmap must be non-null here; setImage sets it together with sourceBitmap.
        Bitmap newBitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawScaled(canvas, newBitmap, drawingRect);

        // 绘制马赛克,新建图层
        if (!mosaicStrokes.isEmpty()) {
            // The strokes go on a separate layer so that SRC_IN below combines only with them, not
            // with what is already drawn on the view.
            int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            // Limits the mosaic to the image's area in the view, as computed in onLayout.
            canvas.clipRect(bitmapRect);
            for (MosaicStroke mosaicStroke : mosaicStrokes) {
                mosaicStroke.draw(canvas);
            }
            strokePaint.setXfermode(xfermode);
            // editBitmap is drawn unscaled at bitmapRect's top-left corner, and only the pixels
            // under strokes on the layer are kept.
            canvas.drawBitmap(editBitmap, bitmapRect.left, bitmapRect.top, strokePaint);
            // The xfermode is removed again so that MosaicStroke.draw paints strokes normally in
            // the next frame.
            strokePaint.setXfermode(null);
            canvas.restoreToCount(layer);
        }
    }

    /**
     * 图片在ImageView中的矩形
     * left: ImageView到左边的距离加上图片在ImageView中的横向偏移量
     * top: ImageView到顶部的距离加上图片在ImageView的纵向偏移量
     * right: 右边同理
     * bottom: 底部同理
     */
    private RectF getBitmapRect() {

        // 图片
        final Drawable drawable = getDrawable();
        // Without a drawable there is no image matrix to read, so an empty rectangle is returned.
        if (drawable == null) {
            return new RectF();
        }
        //获取imageView的图片矩阵变换参数
        float[] values = new float[9];
        // The image matrix holds the scale and translation that the ImageView applied to the
        // drawable.
        getImageMatrix().getValues(values);
        // 这里图片能进行缩放和首部的偏移值得到
        float initialScaleX = values[Matrix.MSCALE_X];
        float initialScaleY = values[Matrix.MSCALE_Y];
        float initialTransitionX = values[Matrix.MTRANS_X] + getPaddingLeft();
        float initialTransitionY = values[Matrix.MTRANS_Y] + getPaddingTop();
        // 得到图片原来的大小
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // 得到实际的图片大小
        int width = Math.round(intrinsicWidth * initialScaleX);
        int height = Math.round(intrinsicHeight * initialScaleY);
        // 计算图片真实所占矩形(原图的缩放大小+偏移大小)
        float left = Math.max(initialTransitionX, 0);
        float top = Math.max(initialTransitionY, 0);
        // Clamps the rectangle to the view. For example, a 200x100 drawable at scale 2 with
        // translation (50, 0) and no padding in a 400x300 view gives width 400 and height 200.
        // That makes left 50, top 0, right min(450, 400) = 400 and bottom 200.
        float right = Math.min(left + width, getWidth());
        float bottom = Math.min(top + height, getHeight());
        return new RectF(left, top, right, bottom);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass once an image is set. Each pass resizes editBitmap to the
        // image's current area in the view.
        if (editBitmap != null) {
            //更新图片的大小位置
            bitmapRect = getBitmapRect();
            Matrix matrix = new Matrix();
            // 图片在ImageView的所占矩形中能得到左上角的坐标
            matrix.setTranslate(bitmapRect.left, bitmapRect.top);
            // 实际图片占据的虚拟宽度除去实际图片的原始宽度得到缩放比例
            float sx = (bitmapRect.right - bitmapRect.left) / editBitmap.getWidth();
            // 实际图片占据的虚拟高度除去实际图片的原始高度得到缩放比例
            float sy = (bitmapRect.bottom - bitmapRect.top) / editBitmap.getHeight();
            matrix.postScale(sx, sy);
            // The result takes bitmapRect's width and height. For example, a 1000x500 editBitmap
            // in a 500x250 area gives sx = sy = 0.5 and a 500x250 bitmap.
            editBitmap = Bitmap.createBitmap(editBitmap, 0, 0, editBitmap.getWidth(), editBitmap.getHeight(), matrix, true);
            // undo starts again from sourceBitmap: scaled alike, it keeps the size the lines are drawn at
            if (sourceBitmap != null) sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            // canvas must wrap the new bitmap, because pen moves draw through it.
            canvas = new Canvas(editBitmap);
        }
    }

    /**
     * Returns true for every event, even when there is no image, so the rest of the gesture keeps
     * arriving.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 没有图片时不绘制
        if (editBitmap == null) return true;
        // 将触摸坐标换算到editBitmap的坐标
        ImageTransform transform = computeTransform(editBitmap);
        // Reverses the fit in computeTransform, so pen points are stored in editBitmap pixels.
        // With scale 1.6 and offset (100, 0), a touch at (300, 400) maps to ((300 - 100) / 1.6,
        // 400 / 1.6) = (125, 250).
        float adjustedX = (event.getX() - transform.getOffsetX()) / transform.getScale();
        float adjustedY = (event.getY() - transform.getOffsetY()) / transform.getScale();
        // mode: 1 画线, 2 马赛克
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == 1) {
                    currentLine = new LinePath();
                    currentLine.setColor(penPaint.getColor());
                    lastX = adjustedX;
                    lastY = adjustedY;
                } else if (mode == 2) {
                    // Mosaic points stay in view coordinates because onDraw paints the strokes
                    // straight onto the view canvas.
                    float x = event.getX();
                    float y = event.getY();
                    currentMosaic = new MosaicStroke();
                    currentMosaic.start(x, y);
                    // The stroke is added on touch down, so it appears on screen while it is being
                    // drawn.
                    mosaicStrokes.add(currentMosaic);
                    invalidate();
                    touchX = x;
                    touchY = y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Each move adds one straight segment from the previous mapped point, which
                    // drawStroke replays on undo.
                    LineSegment segment = new LineSegment(lastX, lastY, adjustedX, adjustedY);
                    currentLine.addSegment(segment);
                    if (penPaint != null && canvas != null) {
                        canvas.drawLine(lastX, lastY, adjustedX, adjustedY, penPaint);
                    }
                    lastX = adjustedX;
                    lastY = adjustedY;
                    postInvalidate();
                } else if (mode == 2) {
                    float x = event.getX();
                    float y = event.getY();
                    // A move of 5 pixels or less on both axes adds no curve, but the reference
                    // point still advances below.
                    if (Math.abs(x - touchX) > 5 || Math.abs(y - touchY) > 5) {
                        // The previous point is the control point of the quadratic curve, which
                        // ends at the current point.
                        currentMosaic.addQuad(touchX, touchY, x, y);
                        invalidate();
                    }
                    touchX = x;
                    touchY = y;
                }
                break;
            // CANCEL is handled like UP, so an interrupted gesture is kept like a finished one.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtils.log("mode:" + mode);
                if (mode == 1) {
                    // The line joins the undo list only when the finger lifts; its pixels were
                    // already drawn during the moves.
                    lines.add(currentLine);
                } else if (mode == 2) {
                    currentMosaic.finish();
                    LogUtils.log("mosaicSize:" + mosaicStrokes.size());
                }
        }
        return true;
    }

    /**
     * Uses the same fit as drawScaled but without rounding the bounds to integers. It returns the
     * scale and the image's top-left corner in view coordinates.
     */
    public final ImageTransform computeTransform(Bitmap src) {
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        Rect dst = new Rect(0, 0, src.getWidth(), src.getHeight());
        int drawHeight = dst.height();
        int drawWidth = dst.width();

        float scale = Math.min((float) drawingRect.height() / drawHeight, (float) drawingRect.width() / drawWidth);

        int xoff = drawWidth / 2;
        int yoff = drawHeight / 2;
        int offx = drawingRect.centerX();
        int offy = drawingRect.centerY();
        float left = offx - xoff * scale;
        float top = offy - yoff * scale;
        return new ImageTransform(scale, left, top);
    }

    public void setImage(Bitmap bitmap) {
        if (bitmap == null) return;
        // The bitmap is kept as the undo source and copied into a mutable ARGB_8888 editBitmap,
        // which is where edits are drawn.
        this.sourceBitmap = bitmap;
        editBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(editBitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Also replaces editBitmap with a 20-pixel-wide version of the bitmap.
        scaleBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only a BitmapDrawable has a Bitmap to scale; other drawables leave editBitmap unchanged.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            scaleBitmap(((BitmapDrawable) drawable).getBitmap());
        }
    }

    /**
     * 获取编辑后的图片
     */
    public Bitmap getTempBitmap() {
        // Returns the live bitmap, not a copy, so later edits change what the caller holds.
        return editBitmap;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /*
    * 枚举
    * */
    public enum DrawMode {
        NUll,
        LINE
    }

    /**
     * The scale factor and top-left offset of the fitted bitmap in view coordinates, as produced
     * by computeTransform.
     */
    public static class ImageTransform {
        public float scale;
        public float offsetX;
        public float offsetY;

        public ImageTransform(float scale, float offsetX, float offsetY) {
            super();
            this.scale = scale;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public float getOffsetX() {
            return offsetX;
        }

        public float getOffsetY() {
            return offsetY;
        }

        public float getScale() {
            return scale;
        }
    }

    /**
     * An inner class so that it can use the view's strokePaint and invalidate.
     */
    public class MosaicStroke {
        public Path path;
        public float startX;
        public float startY;
        public boolean hasMoved;

        public MosaicStroke() {
            path = new Path();
        }

        public void draw(Canvas canvas) {
            if (path != null) {
                canvas.drawPath(path, strokePaint);
            }
        }

        public void start(float x, float y) {
            startX = x;
            startY = y;
            path.moveTo(x, y);
        }

        public void addQuad(float sx, float sy, float ex, float ey) {
            hasMoved = true;
            path.quadTo(sx, sy, ex, ey);
        }

        /**
         * 未移动时补一个点，使单击也能画出马赛克
         */
        public void finish() {
            if (!hasMoved) {
                // The round cap turns this 0.1-pixel segment into a dot of the stroke width, so a
                // tap without movement still paints.
                path.lineTo(startX, startY + 0.1f);
                invalidate();
            }
        }
    }
}
