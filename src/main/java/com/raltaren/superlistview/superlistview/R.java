package com.raltaren.superlistview.superlistview;

public final class R {
    public static final class attr {
        /**
         *  Column number
         */
        public static final int supergv__columns = 2130772328;
        public static final int supergv__horizontalSpacing = 2130772330;
        /**
         *  Spacing properties
         */
        public static final int supergv__verticalSpacing = 2130772329;
        public static final int superlv__empty = 2130772332;
        public static final int superlv__listClipToPadding = 2130772337;
        public static final int superlv__listDivider = 2130772335;
        public static final int superlv__listDividerHeight = 2130772336;
        public static final int superlv__listPadding = 2130772338;
        public static final int superlv__listPaddingBottom = 2130772340;
        public static final int superlv__listPaddingLeft = 2130772341;
        public static final int superlv__listPaddingRight = 2130772342;
        public static final int superlv__listPaddingTop = 2130772339;
        public static final int superlv__listSelector = 2130772331;
        public static final int superlv__moreProgress = 2130772333;
        public static final int superlv__progress = 2130772334;
        public static final int superlv__scrollbarStyle = 2130772343;
        public static final int superlv_mainLayoutID = 2130772344;
    }
    public static final class drawable {
        public static final int ic_launcher = 2130837634;
    }
    public static final class id {
        public static final int empty = 2131427601;
        public static final int insideInset = 2131427406;
        public static final int insideOverlay = 2131427407;
        public static final int more_progress = 2131427602;
        public static final int outsideInset = 2131427408;
        public static final int outsideOverlay = 2131427409;
        public static final int ptr_layout = 2131427600;
    }
    public static final class layout {
        public static final int view_more_progress = 2130903103;
        public static final int view_progress = 2130903104;
        public static final int view_progress_gridview = 2130903105;
        public static final int view_progress_listview = 2130903106;
    }
    public static final class string {
        public static final int app_name = 2131558419;
    }
    public static final class styleable {
        public static final int[] supergridview = { 2130772328, 2130772329, 2130772330 };
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#supergv__columns}
         * attribute's value can be found in the {@link #supergridview} array.
         *  Column number
         */
        public static final int supergridview_supergv__columns = 0;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#supergv__horizontalSpacing}
         * attribute's value can be found in the {@link #supergridview} array.
         */
        public static final int supergridview_supergv__horizontalSpacing = 2;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#supergv__verticalSpacing}
         * attribute's value can be found in the {@link #supergridview} array.
         *  Spacing properties
         */
        public static final int supergridview_supergv__verticalSpacing = 1;
        public static final int[] superlistview = { 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344 };
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__empty}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__empty = 1;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listClipToPadding}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listClipToPadding = 6;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listDivider}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listDivider = 4;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listDividerHeight}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listDividerHeight = 5;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listPadding}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listPadding = 7;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listPaddingBottom}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listPaddingBottom = 9;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listPaddingLeft}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listPaddingLeft = 10;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listPaddingRight}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listPaddingRight = 11;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listPaddingTop}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listPaddingTop = 8;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__listSelector}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__listSelector = 0;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__moreProgress}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__moreProgress = 2;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__progress}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__progress = 3;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv__scrollbarStyle}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv__scrollbarStyle = 12;
        /**
         * <p>This symbol is the offset where the {@link com.raltaren.superlistview.superlistview.R.attr#superlv_mainLayoutID}
         * attribute's value can be found in the {@link #superlistview} array.
         */
        public static final int superlistview_superlv_mainLayoutID = 13;
    }
}
