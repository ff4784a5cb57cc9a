/*
 * Draws a full-screen tinted mask with a transparent hole over a target view, and places a content
 * view and an arrow view around that hole. onGlobalLayout waits until the target has a nonzero
 * width and height. It then records the target's window location, its centre and a radius of half
 * its diagonal, and lays out the two child views with margins taken from the target's edges.
 * onDraw paints only after that measurement: each frame it builds a new mask bitmap and clears the
 * hole with a CLEAR xfermode. A centre, location or radius supplied before measurement is kept
 * instead of computed.
 */
package cn.net.vellazo.portal.module.userguide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;

/**
 * 用户指引视图
 */
public class UserGuideView extends RelativeLayout implements
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Used to read the mask and colour resources while drawing.
     */
    private Context context;

    /*
     * 关于位置 横坐标 ，纵坐标
     */
    private int[] center;
    /**
     | 是否展开了
     */
    private boolean expanded = false;
    /*
     * 圆半径/长方形倒圆角 半径
     */
    private int radius;
    /**
     | 遮罩画布
     */
    private Bitmap bitmap;
    /**
     * Draws into bitmap; drawMask creates both again on every call.
     */
    private Canvas maskCanvas;
    /**
     | 是否已经测量过了，测量过后目标View的位置宽度等数据才可用
     */
    private boolean measured;
    /**
     | 镂空绘笔
     */
    private Paint paint;
    /**
     | 镂空形状
     */
    private ShapeType shape;
    /**
     | 目标View
     */
    private View targetView;
    /**
     | 目标View的宽和高
     */
    private int targetWidth, targetHeight;
    /**
     * The target's top-left corner in window coordinates, as filled by getLocationInWindow; the
     * rectangular hole takes its horizontal edges from location[0].
     */
    private int[] location;
    /**
     | 显示在镂空部分的内容
     */
    private View contentView;
    /**
     | PorterDuffXfermode对象，用来绘制圆形镂空或者什么其他区域
     */
    private PorterDuffXfermode xfermode;
    /**
     * Added after contentView, so it is drawn on top of it.
     */
    private View arrowView;
    /**
     | 位移，用于移动显示框及箭头的位置
     */
    private int offsetX,offsetY,arrowOffsetX,arrowOffsetY;

    /**
     | 显示框的摆放位置
     */
    private TipPosition tipPosition;

    /**
     | 箭头的摆放位置
     */
    private TipPosition arrowPosition;

    /**
     | 遮罩形状类型：圆形和长方形
     */
    public enum ShapeType{
        /**
         * CIRCULAR uses center and radius; RECTANGULAR uses location, the target size and radius
         * as the corner radius.
         */
        CIRCULAR,RECTANGULAR
    }

    /**
     | 显示框和箭头显示的位置
     */
    public enum TipPosition {
        /**
         * In layoutViews, LEFT and its corner variants anchor at the target's right edge, and
         * RIGHT and its variants at its left edge. The BOTTOM forms start at the target's bottom;
         * the others start at its top.
         */
        LEFT,TOP,RIGHT,BOTTOM,LEFT_TOP,LEFT_BOTTOM,RIGHT_TOP,RIGHT_BOTTOM
    }

    /**
     | 初始化 内容显示布局以及箭头显示布局
     */
    private void layoutViews() {
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        tipParams.setMargins(0,this.center[1]+this.radius+10,0,0);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        arrowParams.setMargins(0,this.center[1]+this.radius+10,0,0);
        // Nothing is added unless both views and both positions are set, so the existing children
        // stay as they were.
        if(this.contentView!=null&&this.arrowView!=null&&this.arrowPosition!=null&&this.tipPosition!=null){
            // Edges are rebuilt from the centre and the target size. For example, centre (200,
            // 400) with a 100×60 target gives left=150, right=250, top=370 and bottom=430.
            int left=this.center[0]-this.targetWidth/2;
            int right=this.center[0]+this.targetWidth/2;
            int top=this.center[1]-this.targetHeight/2;
            int bottom=this.center[1]+this.targetHeight/2;
            this.setGravity(Gravity.CENTER_HORIZONTAL);

            switch (this.arrowPosition){
                case LEFT:
                    // Each case pairs a positive left/top margin with the matching negative
                    // right/bottom margin, so the MATCH_PARENT view keeps its width and is shifted
                    // rather than squeezed. For example, right=250 with arrowOffsetX=10 gives a
                    // left margin of 260 and a right margin of -260.
                    arrowParams.setMargins(0+right+this.arrowOffsetX,top+this.arrowOffsetY,0-right-this.arrowOffsetX,0-top-this.arrowOffsetY);
                    break;
                case TOP:
                    arrowParams.setMargins(0+this.arrowOffsetX,0+top+this.arrowOffsetY,-this.arrowOffsetX,0-top-this.arrowOffsetY);
                    break;
                case RIGHT:
                    arrowParams.setMargins(left+this.arrowOffsetX,top+this.arrowOffsetY,-left-this.arrowOffsetX,0-top-this.arrowOffsetY);
                    break;
                case BOTTOM:
                    arrowParams.setMargins(0+this.arrowOffsetX,bottom+this.arrowOffsetY,-this.arrowOffsetX,0-bottom-this.arrowOffsetY);
                    break;
                case LEFT_TOP:
                    arrowParams.setMargins(0+right+this.arrowOffsetX,0+top+this.arrowOffsetY,0-right-this.arrowOffsetX,0-top-this.arrowOffsetY);
                    break;
                case LEFT_BOTTOM:
                    arrowParams.setMargins(0+right+this.arrowOffsetX,bottom+this.arrowOffsetY,0-right-this.arrowOffsetX,0-bottom-this.arrowOffsetY);
                    break;
                case RIGHT_TOP:
                    arrowParams.setMargins(left+this.arrowOffsetX,0+top+this.arrowOffsetY,-left-this.arrowOffsetX,0-top-this.arrowOffsetY);
                    break;
                case RIGHT_BOTTOM:
                    arrowParams.setMargins(left+this.arrowOffsetX,bottom+this.arrowOffsetY,-left-this.arrowOffsetX,0-bottom-this.arrowOffsetY);
                    break;
            }

            switch (this.tipPosition){
                case LEFT:
                    // Uses the same shift scheme as the arrow, with offsetX and offsetY in place
                    // of the arrow offsets.
                    tipParams.setMargins(0+right+this.offsetX,top+this.offsetY,0-right-this.offsetX,-top-this.offsetY);
                    break;
                case TOP:
                    tipParams.setMargins(this.offsetX,0+top+this.offsetY,-this.offsetX,0-top-this.offsetY);
                    break;
                case RIGHT:
                    tipParams.setMargins(left+this.offsetX,top+this.offsetY,-left-this.offsetX,-top-this.offsetY);
                    break;
                case BOTTOM:
                    tipParams.setMargins(this.offsetX,bottom+this.offsetY,-this.offsetX,-bottom-this.offsetY);
                    break;
                case LEFT_TOP:
                    tipParams.setMargins(0+right+this.offsetX,0+top+this.offsetY,0-right-this.offsetX,0-top-this.offsetY);
                    break;
                case LEFT_BOTTOM:
                    tipParams.setMargins(0+right+this.offsetX,bottom+this.offsetY,0-right-this.offsetX,-bottom-this.offsetY);
                    break;
                case RIGHT_TOP:
                    tipParams.setMargins(left+this.offsetX,0+top+this.offsetY,-left-this.offsetX,0-top-this.offsetY);
                    break;
                case RIGHT_BOTTOM:
                    tipParams.setMargins(left+this.offsetX,bottom+this.offsetY,-left-this.offsetX,-bottom-this.offsetY);
                    break;
            }
            // Children are removed first because layout can run again, and adding a view that
            // already has this parent would throw.
            this.removeAllViews();
            this.addView(this.contentView,tipParams);
            this.addView(this.arrowView,arrowParams);
        }
    }

    /**
     | 开始绘制遮罩层
     * @param canvas
     */
    private void drawMask(Canvas canvas) {
        // The bitmap is sized to the current canvas on every draw, so the mask always covers the
        // whole view.
        this.bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_4444);
        this.maskCanvas = new Canvas(this.bitmap);
        Paint maskPaint=new Paint();
        maskPaint.setColor(this.context.getResources().getColor(R.color.guide_mask));
        // Fills the whole bitmap with the guide_mask colour before the hole is cut.
        this.maskCanvas.drawRect(0,0,this.maskCanvas.getWidth(),this.maskCanvas.getHeight(),maskPaint);

        /**
        | 开始绘制镂空区域 根据所设置的形状
         */
        if(this.paint==null)    this.paint=new Paint();
        // CLEAR makes every pixel the shape covers fully transparent, so the shape punches through
        // the mask instead of painting over it.
        this.xfermode=new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.paint.setXfermode(this.xfermode);
        this.paint.setAntiAlias(true);

        if(this.shape!=null){
            RectF oval=new RectF();
            switch (this.shape){
                case CIRCULAR:
                    this.maskCanvas.drawCircle(this.center[0],this.center[1],this.radius,this.paint);
                    break;
                case RECTANGULAR:
                    // Collapsed, the hole sits inside the target, 5 px in from each side and 1 px
                    // from top and bottom; expanded, it grows 8 px past every edge. For example,
                    // location[0]=150 with width 100 gives 155..245 collapsed and 142..258
                    // expanded.
                    if(!this.expanded){
                        oval.left=this.location[0]+5;
                        oval.top=this.center[1]-this.targetHeight/2+1;
                        oval.right=this.location[0]+this.targetWidth-5;
                        oval.bottom=this.center[1]+this.targetHeight/2-1;
                    }else {
                        oval.left=this.location[0]-8;
                        oval.top=this.center[1]-this.targetHeight/2-8;
                        oval.right=this.location[0]+this.targetWidth+8;
                        oval.bottom=this.center[1]+this.targetHeight/2+8;
                    }
                    // radius serves as the corner radius on both axes.
                    this.maskCanvas.drawRoundRect(oval,this.radius,this.radius,this.paint);
                    break;
            }
        }else {
            // Without a shape, the circular hole is used.
            this.maskCanvas.drawCircle(this.center[0],this.center[1],this.radius,this.paint);
        }

        canvas.drawBitmap(this.bitmap,0,0,maskPaint);
        // Recycling right after drawing is possible because the next frame creates a new bitmap.
        this.bitmap.recycle();
    }

    /**
     | 计算目标View的半径
     * @return
     */
    private int getTargetViewRadius(){
        if(this.measured){
            int[] sizes=this.getTargetViewSize();
            // Half the diagonal, so the circle reaches the target's corners. For example, 100×60
            // gives sqrt(13600)/2 ≈ 58.3, truncated to 58.
            return ((int) (Math.sqrt(sizes[0]*sizes[0]+sizes[1]*sizes[1])/2));
        }else{
            return -1;
        }
    }

    /**
     | 获取目标View的宽和高
     * @return
     */
    private int[] getTargetViewSize(){
        // -1 in both entries marks a size that has not been measured yet.
        int[] res={-1,-1};
        if(this.measured){
            res[0]=this.targetView.getWidth();
            res[1]=this.targetView.getHeight();
            return res;
        }else {
            return res;
        }
    }

    /**
     * Returns the field's own array, so a caller that changes its entries moves the hole.
     */
    public int[] getCenter() {
        return center;
    }

    public int[] getLocation() {
        return location;
    }

    public int getRadius() {
        return radius;
    }

    public UserGuideView(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onGlobalLayout has seen a nonzero target size.
        if (!this.measured)
            return;
        if (this.targetView == null)
            return;
        this.drawMask(canvas);
    }

    @Override
    public void onGlobalLayout() {
        // After the first successful measurement, later layout passes return here, so later moves
        // or resizes of the target are not picked up.
        if(this.measured) return;
        // A zero width or height means the target is not laid out yet; the method waits for a
        // later pass.
        if (this.targetView.getHeight() > 0 && this.targetView.getWidth() > 0) {
            this.measured = true;
            this.targetWidth = this.targetView.getWidth();
            this.targetHeight = this.targetView.getHeight();
        }
        if (!this.measured) return;

        // The window position is read only when no centre was supplied; otherwise location keeps
        // whatever setLocation gave it.
        if (this.center == null) {
            this.location = new int[2];
            /*
             * 获取目标View位置
             */
            this.targetView.getLocationInWindow(this.location);
            this.center = new int[2];
            /*
             * 设置目标View中心位置
             */
            this.center[0] = this.location[0] + this.targetView.getWidth() / 2;
            // For example, location (150, 370) with a 100×60 target gives centre (200, 400).
            this.center[1] = this.location[1] + this.targetView.getHeight() / 2;
        }
        /*
         * 半径 = getTargetViewRadius()
         */
        if (this.radius == 0) {
            // Computed only while radius is still 0.
            this.radius = this.getTargetViewRadius();
        }

        // Runs last because it needs the centre, radius and target size set above.
        this.layoutViews();

    }

    /**
     * A centre set before measurement replaces the computed one and also skips reading location
     * from the window.
     */
    public void setCenter(int[] center) {
        this.center = center;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

}
