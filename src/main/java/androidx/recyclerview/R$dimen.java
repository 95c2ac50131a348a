package androidx.recyclerview;

/**
 * Refer to these by name; the numeric values are assigned by the resource build and can change.
 */
public final class R$dimen {
    public static final int fastscroll_default_thickness = 2131100567;
    public static final int fastscroll_margin = 2131100568;
    public static final int fastscroll_minimum_range = 2131100569;
}
