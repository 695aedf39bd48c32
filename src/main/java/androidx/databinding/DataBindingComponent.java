package androidx.databinding;

/**
 * The data binding component of this app, which the binding classes in app/ui/binding take and
 * pass on to ViewDataBinding (the data binding build normally generates it). The layouts bind no
 * adapter that needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
