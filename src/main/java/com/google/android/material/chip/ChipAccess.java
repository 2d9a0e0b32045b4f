/*
 * Wraps the chip's private internal listener as a plain CompoundButton listener. A reflection
 * failure and an unset listener both return null. Otherwise the returned lambda ignores the button
 * it receives and always reports the captured chip with the new checked state.
 */
package com.google.android.material.chip;

import android.widget.CompoundButton;

import com.google.android.material.internal.MaterialCheckable;

import java.lang.reflect.Field;

/**
 * Reads the chip's internal checked-change listener, which the chip keeps in a private field.
 */
public final class ChipAccess {
    private ChipAccess() {}

    @SuppressWarnings("unchecked")
    public static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        MaterialCheckable.OnCheckedChangeListener<Chip> listener;
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            listener = (MaterialCheckable.OnCheckedChangeListener<Chip>) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        if (listener == null) {
            return null;
        }
        return (buttonView, isChecked) -> listener.onCheckedChanged(chip, isChecked);
    }
}
