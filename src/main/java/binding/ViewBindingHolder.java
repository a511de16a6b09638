package binding;

/**
 * Binding of a list row: its root and four text views, in the order the row's adapter passes
 * them; kind tells the rows apart.
 */
public final class ViewBindingHolder {
    public final int kind;
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ViewBindingHolder(Object root, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
