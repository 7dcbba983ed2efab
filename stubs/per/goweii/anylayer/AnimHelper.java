// Stand-in for AnyLayer's AnimHelper (library not served): slide animations as plain android Animators.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {

    /** From below the bottom edge of the target's parent up to its place. */
    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, distanceToBottom(target), 0);
    }

    /** From its place down below the bottom edge of the target's parent. */
    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0, distanceToBottom(target));
    }

    private static float distanceToBottom(View target) {
        View parent = (View) target.getParent();
        return parent != null ? parent.getHeight() - target.getTop() : target.getHeight();
    }
}
