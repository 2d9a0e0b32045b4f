/*
 * Holds the exit button and the five preset buttons of the font-size page. All fields are final
 * and set once.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_word_size_set: the exit button and the five preset buttons, 1.0 (zero) to 1.8
 * (eight).
 */
public final class WordSizeSetBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView exitButton;
    public final TextView eightButton;
    public final TextView fourButton;
    public final TextView sixButton;
    public final TextView twoButton;
    public final TextView zeroButton;

    /**
     * The presets arrive in alphabetical order of their names (eight, four, six, two, zero), not
     * in order of size. All of them are TextView, so a swapped pair compiles and wires a button to
     * the wrong preset.
     */
    public WordSizeSetBinding(ConstraintLayout rootView, AppCompatImageView exitButton, TextView eightButton,
            TextView fourButton, TextView sixButton, TextView twoButton, TextView zeroButton) {
        this.rootView = rootView;
        this.exitButton = exitButton;
        this.eightButton = eightButton;
        this.fourButton = fourButton;
        this.sixButton = sixButton;
        this.twoButton = twoButton;
        this.zeroButton = zeroButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
