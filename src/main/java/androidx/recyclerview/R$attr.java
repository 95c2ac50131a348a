package androidx.recyclerview;

/**
 * Refer to this by name; the numeric value is assigned by the resource build and can change.
 */
public final class R$attr {
    public static final int recyclerViewStyle = 2130904086;
}
