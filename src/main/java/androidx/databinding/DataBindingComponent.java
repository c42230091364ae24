package androidx.databinding;

/** The app's binding component: no binding adapters are declared, so it has no members. */
public interface DataBindingComponent {
}
