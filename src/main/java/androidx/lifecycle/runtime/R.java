package androidx.lifecycle.runtime;

public final class R {
    /**
     * Refer to this by name; the numeric value is assigned by the resource build and can change.
     */
    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131296958;
    }
}
