/*
 * A title bar with a centre title, a left text and icon, and a right text and icon, all inflated
 * from one layout. The three-argument constructor reads the styled attributes into fields and
 * recycles the TypedArray. init then inflates the layout, finds the child views and passes each
 * field through its public setter, so the same setters style the children at creation and later.
 * Taps on the left text or icon go to finish(), which closes the hosting Activity only while
 * isBackView is true; a listener given to setLeftClickListener replaces that behaviour.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.NullCheck;

public class TitleBarView extends RelativeLayout {
    private TextView titleTv, leftTitleTv, rightTitleTv;//标题、左文本、右文本
    private ImageView leftImageView, rightImageView;//左图标、右图标，左图标一般是返回键
    private RelativeLayout parentRl;//父布局
    //根布局自定义属性
    private String title;//标题内容
    private int titleColor;//标题颜色
    private float titleTextSize;//标题文字大小
    private boolean titleVisible;//标题是否显示
    private String leftText;//左侧文本
    private Drawable leftIcon;//左侧图标
    private float leftTextSize;//左侧文字大小
    /**
     * Raw visibility ints read from attributes and passed unchanged to setVisibility, so they only
     * mean something as View.VISIBLE, INVISIBLE or GONE.
     */
    private int leftIconVisible, leftTextVisible;//左侧图标和文字的显示隐藏
    private int leftTextColor;//左侧文字颜色
    /**
     * Checked by finish() at click time: while false, taps on the left icon or text do nothing.
     * The attribute default is false.
     */
    private boolean isBackView;//是否为返回

    private String rightText;//右侧文本
    private Drawable rightIcon;//右侧图标
    private int rightIconVisible, rightTextVisible;//右侧图标和文字显示隐藏
    private int rightTextColor;//右侧文字颜色
    private float rightTextSize;

    /**
     * Each shorter constructor delegates to the three-argument one, so all attribute reading
     * happens in one place; with null attrs every field takes its default.
     */
    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //使用自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        title = typedArray.getString(R.styleable.TitleBarView_titlebar_title);
        // The default 14 is in pixels, because getDimension returns pixels.
        titleTextSize = typedArray.getDimension(R.styleable.TitleBarView_titlebar_title_textSize, 14);
        titleColor = typedArray.getColor(R.styleable.TitleBarView_titlebar_title_textColor, ContextCompat.getColor(getContext(), R.color.white));
        titleVisible = typedArray.getBoolean(R.styleable.TitleBarView_titlebar_title_visible, true);

        leftText = typedArray.getString(R.styleable.TitleBarView_titlebar_leftText);
        leftIcon = typedArray.getDrawable(R.styleable.TitleBarView_titlebar_leftIcon);
        // The left icon and text default to VISIBLE, while the right ones below default to GONE,
        // so a bare bar shows only the title and the left side.
        leftIconVisible = typedArray.getInt(R.styleable.TitleBarView_titlebar_leftIcon_visible, VISIBLE);
        leftTextVisible = typedArray.getInt(R.styleable.TitleBarView_titlebar_leftText_visible, VISIBLE);
        leftTextColor = typedArray.getColor(R.styleable.TitleBarView_titlebar_leftTextColor, ContextCompat.getColor(getContext(), R.color.white));
        // getDimension returns pixels, yet setLeftTextSize applies the value as dip, so the size
        // is divided by the density here before it reaches the setter.
        float density = getResources().getDisplayMetrics().density;
        // Worked example at density 3: 16dp reads as 48px, and 48 / 3 gives 16 again. The 14 *
        // density default likewise ends up as 14.
        leftTextSize = typedArray.getDimension(R.styleable.TitleBarView_titlebar_leftTextSize, 14 * density) / density;
        isBackView = typedArray.getBoolean(R.styleable.TitleBarView_titlebar_left_isBackView, false);

        rightText = typedArray.getString(R.styleable.TitleBarView_titlebar_rightText);
        rightIcon = typedArray.getDrawable(R.styleable.TitleBarView_titlebar_rightIcon);
        rightIconVisible = typedArray.getInt(R.styleable.TitleBarView_titlebar_rightIcon_visible, GONE);
        rightTextVisible = typedArray.getInt(R.styleable.TitleBarView_titlebar_rightText_visible, GONE);
        rightTextColor = typedArray.getColor(R.styleable.TitleBarView_titlebar_rightTextColor, ContextCompat.getColor(getContext(), R.color.white));
        rightTextSize = typedArray.getDimension(R.styleable.TitleBarView_titlebar_rightTextSize, 14 * density) / density;
        // Recycled before init runs, so init works only from the fields copied above.
        typedArray.recycle();
        init(context);
    }

    private void init(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as parent with attachToRoot false lets the root's layout_ attributes become
        // RelativeLayout params; addView then attaches the view once.
        View view = inflater.inflate(R.layout.view_title_bar_layout, this, false);
        addView(view);
        //参数对应view_title_bar_layout.xml
        parentRl = (RelativeLayout) view.findViewById(R.id.title_bar_parent);
        leftTitleTv = (TextView) view.findViewById(R.id.leftTitle);
        titleTv = (TextView) view.findViewById(R.id.titleBarTitle);
        leftImageView = (ImageView) view.findViewById(R.id.leftImgView);
        rightImageView = (ImageView) view.findViewById(R.id.rightImgView);
        rightTitleTv = view.findViewById(R.id.rightTitle);

        // Each setter below writes to the child views found above, so these calls must come after
        // the findViewById lookups.
        setTitleColor(titleColor);
        setTitle(title);
        setTitleVisible(titleVisible);

        setLeftTitle(leftText);
        setLeftTextColor(leftTextColor);
        // A null icon is skipped by the setter, so the left image keeps whatever drawable the
        // layout gives it.
        setLeftIconDrawable(leftIcon);
        setLeftBackViewVisible(leftIconVisible);
        setLeftTextViewVisible(leftTextVisible);
        // The setter ignores non-positive sizes, and in that case the layout's text size stays.
        setLeftTextSize(leftTextSize);

        setRightTitle(rightText);
        setRightTextColor(rightTextColor);
        setRightIconDrawable(rightIcon);
        setRightBackViewVisible(rightIconVisible);
        setRightTextViewVisible(rightTextVisible);
        setRightTextSize(rightTextSize);

        // Installed last, so both left views start out wired to finish(); setLeftClickListener can
        // later replace these listeners.
        setBackListener();
    }


    /**
     * 设置标题内容
     *
     * @param resId 标题内容资源id
     */
    public void setTitle(int resId) {
        // Unlike setTitle(String), this overload also forces the title visible, which undoes an
        // earlier setTitleVisible(false).
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getResources().getString(resId));
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    /**
     * 设置标题内容
     *
     * @param title 标题内容
     */
    public void setTitle(String title) {
        // Visibility is not touched here, so a hidden title stays hidden.
        titleTv.setText(NullCheck.getString(title));
    }

    public void setTitleTextSize(float titleTextSize) {
    }

    /**
     * 设置标题是否显示
     *
     * @param titleVisible
     */
    public void setTitleVisible(boolean titleVisible) {
        // false uses GONE, so the title gives up its space instead of leaving a gap.
        titleTv.setVisibility(titleVisible ? VISIBLE : GONE);
    }

    /**
     * 设置标题颜色
     *
     * @param titleColor
     */
    public void setTitleColor(int titleColor) {
        titleTv.setTextColor(titleColor);
    }

    /**
     * 设置标题左侧标题
     *
     * @param leftText 标题左侧标题
     */
    public void setLeftTitle(String leftText) {
        leftTitleTv.setText(NullCheck.getString(leftText));
    }

    /**
     * Despite its name, this writes to the left text view, the same target as
     * setLeftTitle(String).
     */
    public void setTitleName(String text) {
        leftTitleTv.setText(NullCheck.getString(text));
    }

    /**
     * 设置标题左侧标题
     *
     * @param leftText 标题左侧标题
     */
    public void setLeftTitle(int leftText) {
        // Takes a string resource id, which goes to TextView.setText(int).
        leftTitleTv.setText(leftText);
    }

    /**
     * 设置左侧文字大小
     *
     * @param leftTextSize 左侧文字大小
     */
    public void setLeftTextSize(float leftTextSize) {

        // Zero or negative sizes are dropped, leaving both the field and the shown size unchanged.
        // Positive values are applied in dip, so 14 renders as 42px at density 3.
        if (leftTextSize > 0) {
            this.leftTextSize = leftTextSize;
            leftTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.leftTextSize);
        }
    }

    /**
     * 设置左侧图片
     *
     * @param drawable 标题左侧图片
     */
    public void setLeftIconDrawable(Drawable drawable) {
        // null is ignored rather than clearing the current image.
        if (drawable != null)
            leftImageView.setImageDrawable(drawable);
    }

    public void setLeftIconRes(int icon) {
        leftImageView.setImageResource(icon);
    }

    /**
     * 设置左侧是否显示
     *
     * @param visible
     */
    public void setLeftTextViewVisible(int visible) {
        leftTitleTv.setVisibility(visible);
    }

    /**
     * 设置左侧文字颜色
     *
     * @param leftTextColor 左侧文字颜色
     */
    public void setLeftTextColor(int leftTextColor) {
        leftTitleTv.setTextColor(leftTextColor);
    }

    /**
     * 设置左侧图标是否显示
     *
     * @param visible
     */
    public void setLeftBackViewVisible(int visible) {
        // Takes a View visibility constant and affects only the left icon, not the left text.
        leftImageView.setVisibility(visible);
    }

    /**
     * 设置标题右侧标题
     *
     * @param rightText 标题右侧标题
     */
    public void setRightTitle(String rightText) {
        rightTitleTv.setText(NullCheck.getString(rightText));
    }

    /**
     * 设置标题右侧标题
     *
     * @param rightText 标题右侧标题
     */
    public void setRightTitle(int rightText) {
        rightTitleTv.setText(rightText);
    }
    /**
     * 设置右侧文字大小
     *
     * @param rightTextSize 右侧文字大小
     */
    public void setRightTextSize(float rightTextSize) {
        // Same rule as the left side: only positive values are kept, and they are applied in dip.
        if (rightTextSize > 0) {
            this.rightTextSize = rightTextSize;
            rightTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.rightTextSize);
        }
    }


    public void setRightTitleBgRes(int res) {
        // Only positive resource ids are applied; 0 or less leaves the background as it is.
        if (res > 0) {
            rightTitleTv.setBackgroundResource(res);
        }
    }


    /**
     * 设置右侧图片
     *
     * @param drawable 标题右侧图片
     */
    public void setRightIconDrawable(Drawable drawable) {
        if (drawable != null)
            rightImageView.setImageDrawable(drawable);
    }

    /**
     * 设置右侧图片
     *
     * @param res 标题右侧图片
     */
    public void setRightIconRes(int res) {
        // Negative ids return early; 0 and positive ids go on to setImageResource.
        if (res < 0) {
            return;
        }
        rightImageView.setImageResource(res);
    }

    /**
     * 设置右侧是否显示
     *
     * @param visible
     */
    public void setRightTextViewVisible(int visible) {
        rightTitleTv.setVisibility(visible);
    }

    /**
     * 设置右侧文字颜色
     *
     * @param rightTextColor 右侧文字颜色
     */
    public void setRightTextColor(int rightTextColor) {
        rightTitleTv.setTextColor(rightTextColor);
    }

    /**
     * 设置右侧图标是否显示
     *
     * @param visible
     */
    public void setRightBackViewVisible(int visible) {
        rightImageView.setVisibility(visible);
    }

    /**
     * Only the flag changes. The left listeners read it at tap time, so the new value applies from
     * the next tap, as long as setLeftClickListener has not replaced those listeners.
     */
    public void isBackView(boolean isBackView) {
        this.isBackView = isBackView;
    }


    /**
     * 设置标题左侧点击监听
     *
     * @param listener 标题左侧点击监听
     */
    public void setLeftClickListener(OnClickListener listener) {
        // A null listener is ignored, which keeps the back behaviour. Otherwise isBackView is
        // cleared and the listener replaces the finish() handlers on both left views.
        if(listener!=null) {
            isBackView = false;
            leftImageView.setOnClickListener(listener);
            leftTitleTv.setOnClickListener(listener);
        }
    }

    /**
     * 设置标题左侧点击监听
     */
    private void setBackListener() {
        // The text and the icon share one behaviour, so a tap on either closes the screen when
        // isBackView is set.
        leftTitleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置标题右侧点击监听
     *
     * @param listener 标题右侧点击监听
     */
    public void setRightTitleTvClickListener(OnClickListener listener) {
        // Unlike setLeftClickListener, null is passed straight through, which removes the right
        // text's listener.
        rightTitleTv.setOnClickListener(listener);
    }

    private void finish() {
        // The cast requires the view's context to be an Activity whenever isBackView is true; any
        // other context throws ClassCastException on tap.
        if (isBackView)
            ((Activity) getContext()).finish();
    }

    public TextView getRightTitleTv() {
        return rightTitleTv;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImage(int r){
        // Same effect as setRightIconRes, but without the negative-id check.
        rightImageView.setImageResource(r);
    }

    public void setRightImageClickListener(OnClickListener listener){
        // Only the right icon gets this listener; the right text is wired separately through
        // setRightTitleTvClickListener.
        rightImageView.setOnClickListener(listener);
    }
}
