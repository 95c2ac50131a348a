package androidx.lifecycle.runtime;

/**
 * Refer to this by name; the numeric value is assigned by the resource build and can change.
 */
public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131296958;
}
