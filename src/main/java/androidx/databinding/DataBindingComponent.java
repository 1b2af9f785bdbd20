package androidx.databinding;

/**
 * The app's binding component; the data-binding compiler writes it in a build that runs it. The
 * app's bindings use only static binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
