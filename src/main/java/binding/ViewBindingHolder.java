/*
 * Stores a row's root and four views as untyped Objects, plus kind. Readers must cast each one to
 * its real type, so a mismatch surfaces only as ClassCastException at the cast, and the
 * constructor takes kind last.
 */
package binding;

/**
 * Binding of a list row: its root and four text views, in the order the row's adapter passes
 * them; kind tells the rows apart.
 */
public final class ViewBindingHolder {
    public final int kind;
    public final Object root;
    public final Object keyView;
    public final Object labelView;
    public final Object subLabelView;
    public final Object subSubLabelView;

    public ViewBindingHolder(Object root, Object keyView, Object labelView, Object subLabelView, Object subSubLabelView, int kind) {
        this.kind = kind;
        this.root = root;
        this.keyView = keyView;
        this.labelView = labelView;
        this.subLabelView = subLabelView;
        this.subSubLabelView = subSubLabelView;
    }
}
