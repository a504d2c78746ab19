package com.selmeria.associationorientation;

/**
 * Each int[] lists attribute IDs from R$attr in ascending order, and each int constant is a
 * position in one of those arrays, named <array>_<attribute>. For example, PullToRefresh_ptrMode
 * is 4 because PullToRefresh[4] is 2130771990, the value of R$attr.ptrMode. In a TypedArray
 * obtained with that array, ptrMode is read at index 4. Reordering an array without renumbering
 * its constants would read the wrong attribute.
 */
public final class R$styleable {
	/**
	 * Indices for BannerLayoutStyle run from 0 to 13 across its 14 IDs. selectedIndicatorColor is
	 * 0 because its ID, 2130772041, is the smallest.
	 */
	public static final int BannerLayoutStyle_autoPlayDuration = 10;
	public static final int BannerLayoutStyle_defaultImage = 13;
	public static final int BannerLayoutStyle_indicatorMargin = 9;
	public static final int BannerLayoutStyle_indicatorPosition = 7;
	public static final int BannerLayoutStyle_indicatorShape = 2;
	public static final int BannerLayoutStyle_indicatorSpace = 8;
	public static final int BannerLayoutStyle_isAutoPlay = 12;
	public static final int BannerLayoutStyle_scrollDuration = 11;
	public static final int BannerLayoutStyle_selectedIndicatorColor = 0;
	public static final int BannerLayoutStyle_selectedIndicatorHeight = 3;
	public static final int BannerLayoutStyle_selectedIndicatorWidth = 4;
	public static final int BannerLayoutStyle_unSelectedIndicatorColor = 1;
	public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 5;
	public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 6;
	public static final int BubbleLayout_bl_arrowDirection = 7;
	public static final int BubbleLayout_bl_arrowHeight = 2;
	public static final int BubbleLayout_bl_arrowPosition = 3;
	public static final int BubbleLayout_bl_arrowWidth = 0;
	public static final int BubbleLayout_bl_bubbleColor = 4;
	public static final int BubbleLayout_bl_cornersRadius = 1;
	public static final int BubbleLayout_bl_strokeColor = 6;
	public static final int BubbleLayout_bl_strokeWidth = 5;
	public static final int CircleFlowIndicator_activeColor = 0;
	public static final int CircleFlowIndicator_activeRadius = 8;
	public static final int CircleFlowIndicator_activeType = 6;
	public static final int CircleFlowIndicator_centered = 3;
	public static final int CircleFlowIndicator_circleSeparation = 7;
	public static final int CircleFlowIndicator_fadeOut = 4;
	public static final int CircleFlowIndicator_inactiveColor = 1;
	public static final int CircleFlowIndicator_inactiveType = 5;
	public static final int CircleFlowIndicator_radius = 2;
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;
	/**
	 * CircularImageView and CircleImageView are separate arrays with no IDs in common;
	 * civ_border_width and border_width are different attributes.
	 */
	public static final int CircularImageView_civ_border = 0;
	public static final int CircularImageView_civ_border_color = 2;
	public static final int CircularImageView_civ_border_width = 1;
	public static final int CircularImageView_civ_shadow = 3;
	public static final int CircularImageView_civ_shadow_color = 4;
	public static final int CircularImageView_civ_shadow_radius = 5;
	public static final int FlowLayout_lineSpacing = 0;
	public static final int FlowLayout_maxLine = 1;
	public static final int MyView_exampleColor = 2;
	public static final int MyView_exampleDimension = 1;
	public static final int MyView_exampleDrawable = 3;
	public static final int MyView_exampleString = 0;
	public static final int ProgressWheel_matProg_barColor = 1;
	public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
	public static final int ProgressWheel_matProg_barWidth = 8;
	public static final int ProgressWheel_matProg_circleRadius = 6;
	public static final int ProgressWheel_matProg_fillRadius = 7;
	public static final int ProgressWheel_matProg_linearProgress = 9;
	public static final int ProgressWheel_matProg_progressIndeterminate = 0;
	public static final int ProgressWheel_matProg_rimColor = 2;
	public static final int ProgressWheel_matProg_rimWidth = 3;
	public static final int ProgressWheel_matProg_spinSpeed = 4;
	public static final int PullToRefresh_ptrAdapterViewBackground = 16;
	public static final int PullToRefresh_ptrAnimationStyle = 12;
	public static final int PullToRefresh_ptrDrawable = 6;
	public static final int PullToRefresh_ptrDrawableBottom = 18;
	public static final int PullToRefresh_ptrDrawableEnd = 8;
	public static final int PullToRefresh_ptrDrawableStart = 7;
	public static final int PullToRefresh_ptrDrawableTop = 17;
	public static final int PullToRefresh_ptrHeaderBackground = 1;
	public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
	public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
	public static final int PullToRefresh_ptrHeaderTextColor = 2;
	public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
	public static final int PullToRefresh_ptrMode = 4;
	public static final int PullToRefresh_ptrOverScroll = 9;
	public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
	public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
	public static final int PullToRefresh_ptrShowIndicator = 5;
	public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
	public static final int Rotate3dAnimation_fromDeg = 1;
	public static final int Rotate3dAnimation_pivotX = 3;
	public static final int Rotate3dAnimation_pivotY = 4;
	public static final int Rotate3dAnimation_rollType = 0;
	public static final int Rotate3dAnimation_toDeg = 2;
	public static final int SwipeBackLayout_edge_flag = 1;
	public static final int SwipeBackLayout_edge_size = 0;
	public static final int SwipeBackLayout_shadow_bottom = 4;
	public static final int SwipeBackLayout_shadow_left = 2;
	public static final int SwipeBackLayout_shadow_right = 3;
	public static final int ViewFlow_sidebuffer = 0;
	/**
	 * Here the array itself is named pickerview, so every index name repeats the prefix, as in
	 * pickerview_pickerview_textSize.
	 */
	public static final int pickerview_pickerview_dividerColor = 4;
	public static final int pickerview_pickerview_gravity = 0;
	public static final int pickerview_pickerview_textColorCenter = 3;
	public static final int pickerview_pickerview_textColorOut = 2;
	public static final int pickerview_pickerview_textSize = 1;
	/**
	 * final fixes only the field; the elements can still be assigned, and every reader of the
	 * array would see that change.
	 */
	public static final int[] BannerLayoutStyle = new int[] {
			2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049,
			2130772050, 2130772051, 2130772052, 2130772053, 2130772054
	};
	public static final int[] BubbleLayout = new int[] {
			2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035
	};
	public static final int[] CircleFlowIndicator = new int[] {
			2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984
	};
	public static final int[] CircleImageView = new int[] {
			2130772005, 2130772006
	};
	public static final int[] CircularImageView = new int[] {
			2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975
	};
	public static final int[] FlowLayout = new int[] {
			2130771968, 2130771969
	};
	public static final int[] MyView = new int[] {
			2130772055, 2130772056, 2130772057, 2130772058
	};
	public static final int[] ProgressWheel = new int[] {
			2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026,
			2130772027
	};
	/**
	 * With nineteen IDs, PullToRefresh indices stop at 18; PullToRefresh_ptrDrawableBottom is the
	 * last.
	 */
	public static final int[] PullToRefresh = new int[] {
			2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994,
			2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002,
			2130772003, 2130772004
	};
	public static final int[] Rotate3dAnimation = new int[] {
			2130772013, 2130772014, 2130772015, 2130772016, 2130772017
	};
	public static final int[] SwipeBackLayout = new int[] {
			2130772007, 2130772008, 2130772009, 2130772010, 2130772011
	};
	/**
	 * A one-element array, so ViewFlow_sidebuffer is its only index, 0.
	 */
	public static final int[] ViewFlow = new int[] {
			2130771985
	};
	public static final int[] pickerview = new int[] {
			2130772036, 2130772037, 2130772038, 2130772039, 2130772040
	};
}
