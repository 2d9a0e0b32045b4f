/*
 * Holds the practical tools page's views for field access, with getRoot returning the outer
 * ConstraintLayout. The constructor stores each argument in the matching field and checks nothing,
 * so a null argument stays null until a caller touches that field.
 */
package binding;


import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_practical_tools: the tool entries (compress, daily flower, font size), the
 * message and subscribe icons and the row decorations.
 */
public final class CompressResultBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Each tool entry is a clickable ConstraintLayout row, and draleDexFunctionBlock is a fourth
     * layout of the same type.
     */
    public final ConstraintLayout draleDexCompressBtn;
    public final ConstraintLayout draleDexDailyFlowerBtn;
    public final ConstraintLayout draleDexFontSizeBtn;
    public final ConstraintLayout draleDexFunctionBlock;
    public final AppCompatImageView draleDexInformationBtn;
    public final AppCompatImageView draleDexSubscriptionBtn;
    /**
     * Row icons, arrows and texts are separate fields. The daily flower row has no text field
     * here, and the font setting row has no icon field.
     */
    public final AppCompatImageView ptDailyFlowerArrow;
    public final AppCompatImageView ptDailyFlowerIcon;
    public final AppCompatImageView ptFontCompressArrow;
    public final AppCompatImageView ptFontCompressIcon;
    public final AppCompatTextView ptFontCompressText;
    public final AppCompatImageView ptFontSettingArrow;
    public final AppCompatTextView ptFontSettingText;
    public final AppCompatTextView title;
    /**
     * unreadFlag is a separate image from the header icons and is toggled on its own.
     */
    public final AppCompatImageView toolsTopBg;
    public final AppCompatImageView unreadFlag;

    /**
     * Seventeen arguments in field order. Five ConstraintLayout and many AppCompatImageView
     * parameters sit side by side, so a swapped pair compiles without error and binds the wrong
     * view.
     */
    public CompressResultBinding(ConstraintLayout rootView, ConstraintLayout draleDexCompressBtn,
            ConstraintLayout draleDexDailyFlowerBtn, ConstraintLayout draleDexFontSizeBtn, ConstraintLayout draleDexFunctionBlock,
            AppCompatImageView draleDexInformationBtn, AppCompatImageView draleDexSubscriptionBtn,
            AppCompatImageView ptDailyFlowerArrow, AppCompatImageView ptDailyFlowerIcon, AppCompatImageView ptFontCompressArrow,
            AppCompatImageView ptFontCompressIcon, AppCompatTextView ptFontCompressText, AppCompatImageView ptFontSettingArrow,
            AppCompatTextView ptFontSettingText, AppCompatTextView title, AppCompatImageView toolsTopBg,
            AppCompatImageView unreadFlag) {
        this.rootView = rootView;
        this.draleDexCompressBtn = draleDexCompressBtn;
        this.draleDexDailyFlowerBtn = draleDexDailyFlowerBtn;
        this.draleDexFontSizeBtn = draleDexFontSizeBtn;
        this.draleDexFunctionBlock = draleDexFunctionBlock;
        this.draleDexInformationBtn = draleDexInformationBtn;
        this.draleDexSubscriptionBtn = draleDexSubscriptionBtn;
        this.ptDailyFlowerArrow = ptDailyFlowerArrow;
        this.ptDailyFlowerIcon = ptDailyFlowerIcon;
        this.ptFontCompressArrow = ptFontCompressArrow;
        this.ptFontCompressIcon = ptFontCompressIcon;
        this.ptFontCompressText = ptFontCompressText;
        this.ptFontSettingArrow = ptFontSettingArrow;
        this.ptFontSettingText = ptFontSettingText;
        this.title = title;
        this.toolsTopBg = toolsTopBg;
        this.unreadFlag = unreadFlag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
