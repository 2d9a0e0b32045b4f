package androidx.appcompat.view

/** The support action mode this framework action mode wraps. */
val SupportActionModeWrapper.mode: ActionMode
    get() = mWrappedObject
