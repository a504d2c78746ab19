package com.selmeria.associationorientation;

/**
 * Attribute IDs use type 0x01. For example, lineSpacing is 2130771968 = 0x7F010000, entry 0, and
 * the 91 constants fill entries 0 through 0x5A with no gap. Names are listed in ASCII order, so
 * uppercase SwipeBackLayoutStyle (entry 0x2C) comes first, but the entry numbers follow a
 * different order.
 */
public final class R$attr {
	public static final int SwipeBackLayoutStyle = 2130772012;
	public static final int activeColor = 2130771976;
	public static final int activeRadius = 2130771984;
	public static final int activeType = 2130771982;
	public static final int autoPlayDuration = 2130772051;
	/**
	 * The bl_ attributes form one consecutive run, 2130772028 to 2130772035, and
	 * R$styleable.BubbleLayout lists exactly that run. Removing or renumbering one here means
	 * changing that array and its index constants together.
	 */
	public static final int bl_arrowDirection = 2130772035;
	public static final int bl_arrowHeight = 2130772030;
	public static final int bl_arrowPosition = 2130772031;
	public static final int bl_arrowWidth = 2130772028;
	public static final int bl_bubbleColor = 2130772032;
	public static final int bl_cornersRadius = 2130772029;
	public static final int bl_strokeColor = 2130772034;
	public static final int bl_strokeWidth = 2130772033;
	public static final int border_color = 2130772006;
	public static final int border_width = 2130772005;
	public static final int centered = 2130771979;
	public static final int circleSeparation = 2130771983;
	public static final int civ_border = 2130771970;
	public static final int civ_border_color = 2130771972;
	public static final int civ_border_width = 2130771971;
	public static final int civ_shadow = 2130771973;
	public static final int civ_shadow_color = 2130771974;
	public static final int civ_shadow_radius = 2130771975;
	public static final int defaultImage = 2130772054;
	public static final int edge_flag = 2130772008;
	public static final int edge_size = 2130772007;
	public static final int exampleColor = 2130772057;
	public static final int exampleDimension = 2130772056;
	public static final int exampleDrawable = 2130772058;
	public static final int exampleString = 2130772055;
	public static final int fadeOut = 2130771980;
	public static final int fromDeg = 2130772014;
	public static final int inactiveColor = 2130771977;
	public static final int inactiveType = 2130771981;
	public static final int indicatorMargin = 2130772050;
	public static final int indicatorPosition = 2130772048;
	public static final int indicatorShape = 2130772043;
	public static final int indicatorSpace = 2130772049;
	public static final int isAutoPlay = 2130772053;
	public static final int lineSpacing = 2130771968;
	/**
	 * The matProg_ run covers 2130772018 to 2130772027. It matches R$styleable.ProgressWheel
	 * element for element, with matProg_progressIndeterminate at index 0.
	 */
	public static final int matProg_barColor = 2130772019;
	public static final int matProg_barSpinCycleTime = 2130772023;
	public static final int matProg_barWidth = 2130772026;
	public static final int matProg_circleRadius = 2130772024;
	public static final int matProg_fillRadius = 2130772025;
	public static final int matProg_linearProgress = 2130772027;
	public static final int matProg_progressIndeterminate = 2130772018;
	public static final int matProg_rimColor = 2130772020;
	public static final int matProg_rimWidth = 2130772021;
	public static final int matProg_spinSpeed = 2130772022;
	public static final int maxLine = 2130771969;
	public static final int pickerview_dividerColor = 2130772040;
	public static final int pickerview_gravity = 2130772036;
	public static final int pickerview_textColorCenter = 2130772039;
	public static final int pickerview_textColorOut = 2130772038;
	public static final int pickerview_textSize = 2130772037;
	public static final int pivotX = 2130772016;
	public static final int pivotY = 2130772017;
	/**
	 * The ptr attributes span 2130771986 to 2130772004. That is nineteen IDs, the full length of
	 * R$styleable.PullToRefresh.
	 */
	public static final int ptrAdapterViewBackground = 2130772002;
	public static final int ptrAnimationStyle = 2130771998;
	public static final int ptrDrawable = 2130771992;
	public static final int ptrDrawableBottom = 2130772004;
	public static final int ptrDrawableEnd = 2130771994;
	public static final int ptrDrawableStart = 2130771993;
	public static final int ptrDrawableTop = 2130772003;
	public static final int ptrHeaderBackground = 2130771987;
	public static final int ptrHeaderSubTextColor = 2130771989;
	public static final int ptrHeaderTextAppearance = 2130771996;
	public static final int ptrHeaderTextColor = 2130771988;
	public static final int ptrListViewExtrasEnabled = 2130772000;
	public static final int ptrMode = 2130771990;
	public static final int ptrOverScroll = 2130771995;
	public static final int ptrRefreshableViewBackground = 2130771986;
	public static final int ptrRotateDrawableWhilePulling = 2130772001;
	public static final int ptrScrollingWhileRefreshingEnabled = 2130771999;
	public static final int ptrShowIndicator = 2130771991;
	public static final int ptrSubHeaderTextAppearance = 2130771997;
	public static final int radius = 2130771978;
	public static final int rollType = 2130772013;
	public static final int scrollDuration = 2130772052;
	public static final int selectedIndicatorColor = 2130772041;
	public static final int selectedIndicatorHeight = 2130772044;
	public static final int selectedIndicatorWidth = 2130772045;
	public static final int shadow_bottom = 2130772011;
	public static final int shadow_left = 2130772009;
	public static final int shadow_right = 2130772010;
	public static final int sidebuffer = 2130771985;
	public static final int toDeg = 2130772015;
	public static final int unSelectedIndicatorColor = 2130772042;
	public static final int unSelectedIndicatorHeight = 2130772046;
	public static final int unSelectedIndicatorWidth = 2130772047;
}
