/*
 * Static helpers for UI code and a set of attribute-id arrays. The helpers close a resource while
 * keeping a primary failure, build or unwrap a Result, run Initializer.initialize at most once,
 * and scale sizes from a design resolution to the screen sizes that AppHelpers.Screen reports. The
 * other fields are IntArrays of attribute resource ids, each named after a widget or feature. A
 * few of these arrays mix literal ids, with their hex value in a trailing comment, with R
 * references from the app, appcompat and preference packages. @JvmStatic and @JvmField expose
 * these members to Java as plain static members.
 */
package app.ui

import app.util.AppHelpers
import java.io.Closeable
import java.io.IOException
import launcher.launcher.note.R

object StyleableUtils {
    private var initialized = false

    /**
     * Closes closed, if it is non-null, so that a caller can keep its own failure as the primary
     * one. With no rootCause, a close failure propagates. Otherwise any Throwable from close is
     * attached to rootCause as suppressed and swallowed. Because the function is inline, its body
     * is copied into Kotlin call sites.
     */
    @JvmStatic
    @Throws(IOException::class)
    inline fun closeSuppressed(closed: Closeable?, rootCause: Throwable?) {
        if (closed != null) {
            if (rootCause == null) {
                closed.close()
            } else {
                try {
                    closed.close()
                } catch (closeException: Throwable) {
                    // If closeException is the same instance as rootCause, Throwable.addSuppressed
                    // itself throws IllegalArgumentException.
                    rootCause.addSuppressed(closeException)
                }
            }
        }
    }

    /**
     * Returns a failed Result that carries exception; T only fixes the success type and no T value
     * is ever created.
     */
    @JvmStatic
    fun <T: Any> wrapFailure(exception: Throwable) = Result.failure<T>(exception)

    /**
     * Synchronized on the StyleableUtils object, so concurrent first calls wait and only the first
     * runs Initializer.initialize; later calls see initialized as true and return.
     */
    @JvmStatic
    @Synchronized
    fun initOnce() {
        if (initialized) {
            return
        }
        // The flag is set before initialize runs. The lock is reentrant, so a nested call from
        // inside initialize on the same thread returns at once, and an initialize that throws is
        // not run again by later calls.
        initialized = true
        Initializer.initialize()
    }

    /**
     * Takes Any? so it accepts a boxed Result. Null, any non-Result value and a successful Result
     * fall through with no effect; a failed Result rethrows its stored exception unchanged.
     */
    @JvmStatic
    inline fun throwIfFailure(result: Any?) {
        (result as? Result<*>)?.exceptionOrNull()?.also {
            throw it
        }
    }

    /**
     * Reads the screen size and design size from AppHelpers.Screen on every call, so results
     * follow whatever values those report at that moment.
     */
    @JvmStatic
    fun scaleWidth(width: Int): Int {
        // Multiplies first, divides as float, then truncates toward zero: if the screen is 1080
        // wide against a design width of 720, a width of 100 becomes 150 and 101 becomes 151
        // (151.5 truncated).
        return (width * AppHelpers.Screen.width() / AppHelpers.Screen.designWidth().toFloat()).toInt()
    }

    @JvmStatic
    fun scaleHeight(height: Int): Int {
        // Same scaling as scaleWidth with the screen height over the design height: if those
        // are 1920 and 1280, a height of 10 becomes 15.
        return (height * AppHelpers.Screen.height() / AppHelpers.Screen.designHeight().toFloat()).toInt()
    }


    
    /**
     * Order matters wherever values are looked up by position. If this array is passed to
     * obtainStyledAttributes, index 0 of the returned TypedArray is shadowBottom and index 1 is
     * shadowTop, and inserting an entry shifts every later index.
     */
    @JvmField
    val shadowAttrs = intArrayOf(
        R.attr.shadowBottom, R.attr.shadowTop
    )
    
    /**
     * Starts with the literal 16842766, followed by appcompat and app attributes. By position,
     * index 1 is backgroundTint and index 7 is fabSize, so an entry added near the top renumbers
     * every fab_ entry after it.
     */
    @JvmField
    val fabAttrs = intArrayOf(
        16842766, /* 0x0101000e */
        androidx.appcompat.R.attr.backgroundTint,
        androidx.appcompat.R.attr.backgroundTintMode,
        R.attr.borderWidth,
        androidx.appcompat.R.attr.elevation,
        R.attr.ensureMinTouchTargetSize,
        R.attr.fabCustomSize,
        R.attr.fabSize,
        R.attr.fab_animDuration,
        R.attr.fab_backgroundAnimDuration,
        R.attr.fab_backgroundColor,
        R.attr.fab_elevation,
        R.attr.fab_iconLineMorphing,
        R.attr.fab_iconSize,
        R.attr.fab_iconSrc,
        R.attr.fab_interpolator,
        R.attr.fab_radius,
        R.attr.hideMotionSpec,
        R.attr.hoveredFocusedTranslationZ,
        R.attr.maxImageSize,
        R.attr.pressedTranslationZ,
        R.attr.rippleColor,
        R.attr.shapeAppearance,
        R.attr.shapeAppearanceOverlay,
        R.attr.showMotionSpec,
        R.attr.useCompatPadding
    )

    /**
     * Six app attributes, all with the fabMenu prefix; index 2 is fabMenuExpandDirection.
     */
    @JvmField
    val fabMenuAttrs = intArrayOf(
        R.attr.fabMenuCloseIconAngle,
        R.attr.fabMenuCloseIconSrc,
        R.attr.fabMenuExpandDirection,
        R.attr.fabMenuLabelPosition,
        R.attr.fabMenuLabelStyle,
        R.attr.fabMenuSpacing
    )
    /**
     * Fifteen lmd_ attributes; the general lmd_padding sits at index 5, ahead of the four per-side
     * paddings at indices 6 to 9.
     */
    @JvmField
    val lmdAttrs = intArrayOf(
        R.attr.lmd_animDuration,
        R.attr.lmd_clockwise,
        R.attr.lmd_curState,
        R.attr.lmd_interpolator,
        R.attr.lmd_layoutDirection,
        R.attr.lmd_padding,
        R.attr.lmd_paddingBottom,
        R.attr.lmd_paddingLeft,
        R.attr.lmd_paddingRight,
        R.attr.lmd_paddingTop,
        R.attr.lmd_state,
        R.attr.lmd_strokeCap,
        R.attr.lmd_strokeColor,
        R.attr.lmd_strokeJoin,
        R.attr.lmd_strokeSize
    )
    @JvmField
    val materialAlertDialogAttrs = intArrayOf(
        R.attr.materialAlertDialogBodyTextStyle,
        R.attr.materialAlertDialogTheme,
        R.attr.materialAlertDialogTitleIconStyle,
        R.attr.materialAlertDialogTitlePanelStyle,
        R.attr.materialAlertDialogTitleTextStyle
    )
    /**
     * Twenty-one rd_ attributes; rd_cornerRadius at index 5 sits among the four per-corner radii.
     */
    @JvmField
    val rippleDrawableAttrs = intArrayOf(
        R.attr.rd_backgroundAnimDuration,
        R.attr.rd_backgroundColor,
        R.attr.rd_bottomLeftCornerRadius,
        R.attr.rd_bottomPadding,
        R.attr.rd_bottomRightCornerRadius,
        R.attr.rd_cornerRadius,
        R.attr.rd_delayClick,
        R.attr.rd_delayRipple,
        R.attr.rd_inInterpolator,
        R.attr.rd_leftPadding,
        R.attr.rd_maskType,
        R.attr.rd_maxRippleRadius,
        R.attr.rd_outInterpolator,
        R.attr.rd_padding,
        R.attr.rd_rightPadding,
        R.attr.rd_rippleAnimDuration,
        R.attr.rd_rippleColor,
        R.attr.rd_rippleType,
        R.attr.rd_topLeftCornerRadius,
        R.attr.rd_topPadding,
        R.attr.rd_topRightCornerRadius
    )
    /**
     * Mixes two rd_ attributes at indices 0 and 1 with eleven rv_ attributes; rippleViewAltAttrs
     * holds the identical list.
     */
    @JvmField
    val rippleViewAttrs = intArrayOf(
        R.attr.rd_enable,
        R.attr.rd_style,
        R.attr.rv_alpha,
        R.attr.rv_centered,
        R.attr.rv_color,
        R.attr.rv_framerate,
        R.attr.rv_longClick,
        R.attr.rv_rippleDuration,
        R.attr.rv_ripplePadding,
        R.attr.rv_type,
        R.attr.rv_zoom,
        R.attr.rv_zoomDuration,
        R.attr.rv_zoomScale
    )
    /**
     * entries at index 0 and entryValues at index 4 come from androidx.preference.R; the other
     * four entries come from the app's R.
     */
    @JvmField
    val listPreferenceAttrs = intArrayOf(
        androidx.preference.R.attr.entries,
        R.attr.entryIconCenter,
        R.attr.entryIcons,
        R.attr.entrySummaries,
        androidx.preference.R.attr.entryValues,
        R.attr.rowLayout
    )
    /**
     * The first three entries are literal ids, so the sw_ attributes start at index 3. The first
     * literal is the same value that opens fabAttrs.
     */
    @JvmField
    val switchAttrs = intArrayOf(
        16842766, /* 0x0101000e */
        16842927, /* 0x010100af */
        16843014, /* 0x01010106 */
        R.attr.sw_animDuration,
        R.attr.sw_interpolator,
        R.attr.sw_thumbColor,
        R.attr.sw_thumbElevation,
        R.attr.sw_thumbRadius,
        R.attr.sw_trackCap,
        R.attr.sw_trackColor,
        R.attr.sw_trackSize
    )
    @JvmField
    val viewStyleAttrs = intArrayOf(
        R.attr.v_styleId
    )
    /**
     * Twenty-eight literal ids come first, so the three appcompat references sit at index 28
     * (paddingEnd), 29 (paddingStart) and 30 (theme).
     */
    @JvmField
    val androidAttrs = intArrayOf(
        16842752, /* 0x01010000 */
        16842851, /* 0x01010063 */
        16842879, /* 0x0101007f */
        16842964, /* 0x010100d4 */
        16842965, /* 0x010100d5 */
        16842966, /* 0x010100d6 */
        16842967, /* 0x010100d7 */
        16842968, /* 0x010100d8 */
        16842969, /* 0x010100d9 */
        16842970, /* 0x010100da */
        16842972, /* 0x010100dc */
        16842976, /* 0x010100e0 */
        16843033, /* 0x01010119 */
        16843071, /* 0x0101013f */
        16843072, /* 0x01010140 */
        16843285, /* 0x01010215 */
        16843432, /* 0x010102a8 */
        16843433, /* 0x010102a9 */
        16843434, /* 0x010102aa */
        16843685, /* 0x010103a5 */
        16843696, /* 0x010103b0 */
        16843697, /* 0x010103b1 */
        16843698, /* 0x010103b2 */
        16843699, /* 0x010103b3 */
        16843700, /* 0x010103b4 */
        16843840, /* 0x01010440 */
        16843883, /* 0x0101046b */
        16843884, /* 0x0101046c */
        androidx.appcompat.R.attr.paddingEnd,
        androidx.appcompat.R.attr.paddingStart,
        androidx.appcompat.R.attr.theme
    )
    /**
     * All seven entries, including the six whose names start with android_, are references into
     * the app's R rather than literal ids.
     */
    @JvmField
    val dialogPreferenceAttrs = intArrayOf(
        R.attr.android_dialogIcon,
        R.attr.android_dialogLayout,
        R.attr.android_dialogMessage,
        R.attr.android_dialogTitle,
        R.attr.android_negativeButtonText,
        R.attr.android_positiveButtonText,
        R.attr.dialogContentContext
    )
    @JvmField
    val gifAttrs = intArrayOf(
        R.attr.gif,
        R.attr.paused
    )
    /**
     * maxHeight and maxWidth come from androidx.preference.R, while minHeight and minWidth come
     * from the app's R; positions run from indicatorColor at 0 to minWidth at 5.
     */
    @JvmField
    val AVLoadingIndicatorView = intArrayOf(
        R.attr.indicatorColor,
        R.attr.indicatorName,
        androidx.preference.R.attr.maxHeight,
        androidx.preference.R.attr.maxWidth,
        R.attr.minHeight,
        R.attr.minWidth
    )
    @JvmField
    val AppsCustomizePagedView = intArrayOf(
        R.attr.clingFocusedX,
        R.attr.clingFocusedY,
        R.attr.maxAppCellCountX,
        R.attr.maxAppCellCountY,
        R.attr.widgetCellHeightGap,
        R.attr.widgetCellWidthGap,
        R.attr.widgetCountX,
        R.attr.widgetCountY
    )
    @JvmField
    val BaseContainerView = intArrayOf(
        R.attr.revealBackground
    )
    @JvmField
    val BubbleTextView = intArrayOf(
        R.attr.centerVertically,
        R.attr.customShadows,
        R.attr.deferShadowGeneration,
        R.attr.iconDisplay,
        R.attr.iconSizeOverride,
        R.attr.layoutHorizontal
    )
    @JvmField
    val ButtonDropTarget = intArrayOf(
        R.attr.hideParentOnDisable
    )
    @JvmField
    val CellLayout = intArrayOf(
        R.attr.containerType,
        R.attr.maxGap
    )
    @JvmField
    val ClearAdCircle = intArrayOf(
        R.attr.centerTextSize
    )
    @JvmField
    val Cling = intArrayOf(
        R.attr.drawIdentifier
    )
    @JvmField
    val CropImageView = intArrayOf(
        R.attr.aspectRatioX,
        R.attr.aspectRatioY,
        R.attr.fixAspectRatio,
        R.attr.guidelines,
        R.attr.imageResource
    )
    @JvmField
    val InsettableFrameLayout_Layout = intArrayOf(
        R.attr.layout_ignoreInsets
    )
    /**
     * Thirteen app attributes; name sits at index 7, after the size entries and before the column
     * and row counts.
     */
    @JvmField
    val InvariantDeviceProfile = intArrayOf(
        R.attr.defaultLayoutId,
        R.attr.hotseatIconSize,
        R.attr.iconTextSize,
        R.attr.icon_size,
        R.attr.minAllAppsPredictionColumns,
        R.attr.minHeightDps,
        R.attr.minWidthDps,
        R.attr.name,
        R.attr.numColumns,
        R.attr.numFolderColumns,
        R.attr.numFolderRows,
        R.attr.numHotseatIcons,
        R.attr.numRows
    )
    @JvmField
    val LockPatternView = intArrayOf(
        R.attr.aspect,
        R.attr.errorColor,
        R.attr.pathColor,
        R.attr.regularColor,
        R.attr.successColor
    )
    @JvmField
    val PageIndicator = intArrayOf(
        R.attr.windowSize
    )
    @JvmField
    val PageIndicatorDots = intArrayOf(
        R.attr.need_first_home_pic
    )
    @JvmField
    val PagedView = intArrayOf(
        R.attr.pageIndicator
    )
    /**
     * Holds only literal ids, at indices 0 and 1.
     */
    @JvmField
    val PreviewFragment = intArrayOf(
        16842755, /* 0x01010003 */
        16842960 /* 0x010100d0 */
    )
    @JvmField
    val RatingBar = intArrayOf(
        R.attr.clickable,
        R.attr.starCount,
        R.attr.starEmpty,
        R.attr.starFill,
        R.attr.starHalf,
        R.attr.starImageSize,
        R.attr.starImageSizeWidthPercent,
        R.attr.starPadding,
        R.attr.starPaddingPercent,
        R.attr.starStep,
        R.attr.stepSize
    )
    @JvmField
    val SlidingMenu = intArrayOf(
        R.attr.behindOffset,
        R.attr.behindScrollScale,
        R.attr.behindWidth,
        R.attr.fadeDegree,
        R.attr.fadeEnabled,
        R.attr.mode,
        R.attr.selectorDrawable,
        R.attr.selectorEnabled,
        R.attr.shadowDrawable,
        R.attr.shadowWidth,
        R.attr.touchModeAbove,
        R.attr.touchModeBehind,
        R.attr.viewAbove,
        R.attr.viewBehind
    )
    /**
     * Four literal ids come first, so spinnerItems is at index 4.
     */
    @JvmField
    val SpinnerPopup = intArrayOf(
        16842868, /* 0x01010074 */
        16843125, /* 0x01010175 */
        16843126, /* 0x01010176 */
        16843362, /* 0x01010262 */
        R.attr.spinnerItems
    )

    /**
     * Holds the same five entries, in the same order, as materialAlertDialogAttrs, so either array
     * gives the same positions.
     */
    @JvmField
    val materialAlertDialogAltAttrs = intArrayOf(
        R.attr.materialAlertDialogBodyTextStyle,
        R.attr.materialAlertDialogTheme,
        R.attr.materialAlertDialogTitleIconStyle,
        R.attr.materialAlertDialogTitlePanelStyle,
        R.attr.materialAlertDialogTitleTextStyle
    )
    @JvmField
    val rippleViewAltAttrs = intArrayOf(
        R.attr.rd_enable,
        R.attr.rd_style,
        R.attr.rv_alpha,
        R.attr.rv_centered,
        R.attr.rv_color,
        R.attr.rv_framerate,
        R.attr.rv_longClick,
        R.attr.rv_rippleDuration,
        R.attr.rv_ripplePadding,
        R.attr.rv_type,
        R.attr.rv_zoom,
        R.attr.rv_zoomDuration,
        R.attr.rv_zoomScale
    )
    /**
     * Twenty-one ksw attributes; the general kswThumbMargin at index 13 comes before its four
     * per-side variants.
     */
    @JvmField
    val kswSwitchAttrs = intArrayOf(
        R.attr.kswAnimationDuration,
        R.attr.kswAutoAdjustTextPosition,
        R.attr.kswBackColor,
        R.attr.kswBackDrawable,
        R.attr.kswBackMeasureRatio,
        R.attr.kswBackRadius,
        R.attr.kswFadeBack,
        R.attr.kswTextMarginH,
        R.attr.kswTextOff,
        R.attr.kswTextOn,
        R.attr.kswThumbColor,
        R.attr.kswThumbDrawable,
        R.attr.kswThumbHeight,
        R.attr.kswThumbMargin,
        R.attr.kswThumbMarginBottom,
        R.attr.kswThumbMarginLeft,
        R.attr.kswThumbMarginRight,
        R.attr.kswThumbMarginTop,
        R.attr.kswThumbRadius,
        R.attr.kswThumbWidth,
        R.attr.kswTintColor
    )
    @JvmField
    val switchTimeAttrs = intArrayOf(
        R.attr.switchTime,
        R.attr.switchTitle
    )
    /**
     * Two entries: columnNum at index 0 and layoutRes at index 1.
     */
    @JvmField
    val columnLayoutAttrs = intArrayOf(
        R.attr.columnNum,
        R.attr.layoutRes
    )
}
