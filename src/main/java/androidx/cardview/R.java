package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int cardBackgroundColor = 2130772101;

        public static final int cardCornerRadius = 2130772102;

        public static final int cardElevation = 2130772103;

        public static final int cardMaxElevation = 2130772105;

        public static final int cardPreventCornerOverlap = 2130772106;

        public static final int cardUseCompatPadding = 2130772107;

        public static final int contentPadding = 2130772206;

        public static final int contentPaddingBottom = 2130772207;

        public static final int contentPaddingLeft = 2130772208;

        public static final int contentPaddingRight = 2130772209;

        public static final int contentPaddingTop = 2130772210;

        public static final int cardViewStyle = 2130772108;

        private attr() {
        }
    }

    public static final class color {

        public static final int cardview_dark_background = 2131099722;

        public static final int cardview_light_background = 2131099723;

        public static final int cardview_shadow_end_color = 2131099724;

        public static final int cardview_shadow_start_color = 2131099725;

        private color() {
        }
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131165933;

        public static final int cardview_default_elevation = 2131165934;

        public static final int cardview_default_radius = 2131165935;

        private dimen() {
        }
    }

    public static final class style {

        public static final int Base_CardView = 2131886118;

        public static final int CardView = 2131886332;

        public static final int CardView_Dark = 2131886333;

        public static final int CardView_Light = 2131886334;

        private style() {
        }
    }

    public static final class styleable {

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        public static final int[] CardView = new int[] {
                16843071,
                16843072,
                2130772101,
                2130772102,
                2130772103,
                2130772105,
                2130772106,
                2130772107,
                2130772206,
                2130772207,
                2130772208,
                2130772209,
                2130772210
        };

        private styleable() {
        }
    }
}
