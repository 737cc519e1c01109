/*
 * A base RelativeLayout for custom views that read their own styleable attributes and inflate a
 * fixed layout into themselves. Every constructor calls init, which records the attributes and
 * default style and obtains a TypedArray for getStyleableRes. init hands that array to obtain,
 * recycles it, and then inflates getLayoutId with this view as root. After inflation from XML,
 * onFinishInflate binds the ButterKnife views and calls assign; the binding is released on detach
 * and made again on attach.
 */
package widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class AbstractLayoutView extends RelativeLayout {

    /**
     * -1 means no default style attribute; getTypedArray then uses the two-argument
     * obtainStyledAttributes and ignores defStyleRes.
     */
    private int defStyle;
    private int defStyleRes;
    private AttributeSet attributeSet;
    private Unbinder unbinder;
    private TypedArray typedArray = null;

    public abstract int[] getStyleableRes();

    public abstract void assign();

    public abstract int getLayoutId();

    public void loadImgIntoView(int imgRes, ImageView imageView) {
        imageView.setImageResource(imgRes);
    }

    public AbstractLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Called once per construction, before the children are inflated; the array is recycled right
     * after, so it must not be kept.
     */
    public abstract void obtain(TypedArray a);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.defStyleRes = defStyleRes;
        init(attrs, defStyleAttr);
    }

    public AbstractLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, -1);
    }

    /**
     * Cached until recycleTa clears it, so obtain and any repeated lookups inside init share one
     * array.
     */
    private TypedArray getTypedArray() {
        if (typedArray == null) {
            typedArray = (defStyle != -1) ? getContext().obtainStyledAttributes(attributeSet, getStyleableRes(), defStyle, defStyleRes) : getContext().obtainStyledAttributes(attributeSet, getStyleableRes());
        }
        return typedArray;
    }

    /**
     * A TypedArray must not be used after recycle; nulling the field makes the next getTypedArray
     * obtain a new one. Calling this while the field is null throws NullPointerException.
     */
    private void recycleTa() {
        typedArray.recycle();
        typedArray = null;
    }

    private void init(AttributeSet attrs, int defStyle) {

        this.attributeSet = attrs;
        this.defStyle = defStyle;

        // obtain runs before inflate, so subclasses see the attributes but not yet the child
        // views; those are first reachable in assign.
        TypedArray a = getTypedArray();

        obtain(a);

        recycleTa();

        inflate();
    }

    private void inflate() {
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutId(), this, true);
    }

    public AbstractLayoutView(Context context) {
        super(context);
        init(null, -1);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // assign runs after binding so that subclasses can use the bound child views.
        unbinder = ButterKnife.bind(this);
        assign();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again only if a detach released the binder; a binder created in onFinishInflate is
        // kept as it is.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bindings when the view leaves the window; they are made again on attach.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


}
