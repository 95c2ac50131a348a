package androidx.browser;

public final class R {
    /**
     * Refer to these by name; the numeric values are assigned by the resource build and can change.
     */
    public static final class dimen {
        public static final int browser_actions_context_menu_max_width = 2131100498;
        public static final int browser_actions_context_menu_min_padding = 2131100499;
    }
}
