package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 2130968695;

        public static final int cardCornerRadius = 2130968696;

        public static final int cardElevation = 2130968697;

        public static final int cardMaxElevation = 2130968699;

        public static final int cardPreventCornerOverlap = 2130968700;

        public static final int cardUseCompatPadding = 2130968701;

        public static final int cardViewStyle = 2130968702;

        public static final int contentPadding = 2130968793;

        public static final int contentPaddingBottom = 2130968794;

        public static final int contentPaddingLeft = 2130968796;

        public static final int contentPaddingRight = 2130968797;

        public static final int contentPaddingTop = 2130968799;

        private attr() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165266;

        public static final int cardview_default_elevation = 2131165267;

        public static final int cardview_default_radius = 2131165268;

        private dimen() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099690;

        public static final int cardview_light_background = 2131099691;

        public static final int cardview_shadow_end_color = 2131099692;

        public static final int cardview_shadow_start_color = 2131099693;

        private color() {}
    }

    public static final class style {
        public static final int Base_CardView = 2131886098;

        public static final int CardView = 2131886311;

        public static final int CardView_Dark = 2131886312;

        public static final int CardView_Light = 2131886313;

        private style() {}
    }

    public static final class styleable {
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_android_minHeight = 1;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_android_minWidth = 0;

        /**
         * <p>This symbol is the offset where the {@link attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardBackgroundColor = 2;

        /**
         * <p>This symbol is the offset where the {@link attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardCornerRadius = 3;

        /**
         * <p>This symbol is the offset where the {@link attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardElevation = 4;

        /**
         * <p>This symbol is the offset where the {@link attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardMaxElevation = 5;

        /**
         * <p>This symbol is the offset where the {@link attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardPreventCornerOverlap = 6;

        /**
         * <p>This symbol is the offset where the {@link attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardUseCompatPadding = 7;

        /**
         * <p>This symbol is the offset where the {@link attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPadding = 8;

        /**
         * <p>This symbol is the offset where the {@link attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingBottom = 9;

        /**
         * <p>This symbol is the offset where the {@link attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingLeft = 10;

        /**
         * <p>This symbol is the offset where the {@link attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingRight = 11;

        /**
         * <p>This symbol is the offset where the {@link attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingTop = 12;

        public static final int[] CardView = {
            16843071, 16843072,
            2130968695,
            2130968696,
            2130968697,
            2130968699,
            2130968700,
            2130968701,
            2130968793,
            2130968794,
            2130968796,
            2130968797,
            2130968799
        };

        private styleable() {}
    }
}
