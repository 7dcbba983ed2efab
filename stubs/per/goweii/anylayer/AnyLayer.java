// Stand-in for AnyLayer (library not served): a layout shown over the activity, added to its window's decor view.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {

    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    private final Activity activity;
    private int layoutId;
    private int backgroundColorRes;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private IAnim anim;
    private IDataBinder dataBinder;
    private final List<OnLayerClickListener> clickListeners = new ArrayList<>();
    private final List<Integer> clickIds = new ArrayList<>();
    private FrameLayout container;
    private View content;
    private boolean dismissing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new AnyLayer(context instanceof Activity ? (Activity) context : null);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer contentAnim(IAnim anim) {
        this.anim = anim;
        return this;
    }

    public AnyLayer bindData(IDataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    /**
     * Calls the listener when the view is clicked. The layer stays up: the app's listeners call
     * dismiss() themselves where they want it closed, and keep it open otherwise (their comments say so).
     */
    public AnyLayer onClickToDismiss(OnLayerClickListener listener, int viewId) {
        clickListeners.add(listener);
        clickIds.add(viewId);
        return this;
    }

    /** Inflates the layout over the whole window: a click beside it, or back, closes it if allowed. */
    public void show() {
        if (activity == null || container != null) {
            return;
        }
        container = new FrameLayout(activity);
        if (backgroundColorRes != 0) {
            container.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        }
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        content.setClickable(true);
        container.addView(content);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
        for (int i = 0; i < clickIds.size(); i++) {
            final OnLayerClickListener listener = clickListeners.get(i);
            View view = content.findViewById(clickIds.get(i));
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        if (anim != null) {
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    Animator in = anim.inAnim(content);
                    if (in != null) {
                        in.start();
                    }
                    return true;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    /** Plays the out animation, if any, then takes the layer off the window. */
    public void dismiss() {
        if (container == null || dismissing) {
            return;
        }
        dismissing = true;
        Animator out = anim == null ? null : anim.outAnim(content);
        if (out == null) {
            remove();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove();
            }
        });
        out.start();
    }

    private void remove() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
    }
}
