package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f020045;
        public static final int cardCornerRadius = 0x7f020046;
        public static final int cardElevation = 0x7f020047;
        public static final int cardMaxElevation = 0x7f020048;
        public static final int cardPreventCornerOverlap = 0x7f020049;
        public static final int cardUseCompatPadding = 0x7f02004a;
        public static final int contentPadding = 0x7f020065;
        public static final int contentPaddingBottom = 0x7f020066;
        public static final int contentPaddingLeft = 0x7f020067;
        public static final int contentPaddingRight = 0x7f020068;
        public static final int contentPaddingTop = 0x7f020069;
        public static final int cardViewStyle = 0x7f02004b;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f040029;
        public static final int cardview_light_background = 0x7f04002a;
        public static final int cardview_shadow_end_color = 0x7f04002b;
        public static final int cardview_shadow_start_color = 0x7f04002c;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f05004e;
        public static final int cardview_default_elevation = 0x7f05004f;
        public static final int cardview_default_radius = 0x7f050050;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 0x7f0f000b;
        public static final int CardView = 0x7f0f00a3;
        public static final int CardView_Dark = 0x7f0f00a4;
        public static final int CardView_Light = 0x7f0f00a5;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a CardView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardBackgroundColor androidx.cardview:cardBackgroundColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardCornerRadius androidx.cardview:cardCornerRadius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardElevation androidx.cardview:cardElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardMaxElevation androidx.cardview:cardMaxElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardPreventCornerOverlap androidx.cardview:cardPreventCornerOverlap}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardUseCompatPadding androidx.cardview:cardUseCompatPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPadding androidx.cardview:contentPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingBottom androidx.cardview:contentPaddingBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingLeft androidx.cardview:contentPaddingLeft}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingRight androidx.cardview:contentPaddingRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingTop androidx.cardview:contentPaddingTop}</code></td><td></td></tr>
         * </table>
         * @see #CardView_android_minHeight
         * @see #CardView_android_minWidth
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f020045, 0x7f020046, 0x7f020047, 0x7f020048, 0x7f020049, 0x7f02004a, 0x7f020065, 0x7f020066, 0x7f020067, 0x7f020068, 0x7f020069 };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#cardBackgroundColor}.
         * @attr name androidx.cardview:cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#cardCornerRadius}.
         * @attr name androidx.cardview:cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#cardElevation}.
         * @attr name androidx.cardview:cardElevation
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#cardMaxElevation}.
         * @attr name androidx.cardview:cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#cardPreventCornerOverlap}.
         * @attr name androidx.cardview:cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#cardUseCompatPadding}.
         * @attr name androidx.cardview:cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#contentPadding}.
         * @attr name androidx.cardview:contentPadding
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#contentPaddingBottom}.
         * @attr name androidx.cardview:contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#contentPaddingLeft}.
         * @attr name androidx.cardview:contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#contentPaddingRight}.
         * @attr name androidx.cardview:contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <p>This corresponds to the global attribute resource symbol {@link androidx.cardview.R.attr#contentPaddingTop}.
         * @attr name androidx.cardview:contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }

    }
}
