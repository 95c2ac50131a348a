package androidx.recyclerview;

public final class R {
    /**
     * Refer to this by name; the numeric value is assigned by the resource build and can change.
     */
    public static final class attr {
        public static final int recyclerViewStyle = 2130904086;
    }

    /**
     * Refer to these by name; the numeric values are assigned by the resource build and can change.
     */
    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131100567;
        public static final int fastscroll_margin = 2131100568;
        public static final int fastscroll_minimum_range = 2131100569;
    }

    public static final class styleable {
        public static final int[] ColorStateListItem;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int[] RecyclerView;
        /**
         * Each RecyclerView_* constant is an index into the RecyclerView array below, so
         * RecyclerView_layoutManager = 8 selects that array's ninth element.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        static {
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130903091, 2130903700};
            FontFamily = new int[]{2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903590, 2130903599, 2130903600, 2130903601, 2130904386};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
            // Element order must stay in step with the RecyclerView_* indices above; reordering this
            // array makes those indices select the wrong attribute.
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903710, 2130904092, 2130904157, 2130904168};
        }
    }
}
