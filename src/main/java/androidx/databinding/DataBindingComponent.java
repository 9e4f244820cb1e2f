package androidx.databinding;

// What Android's build generates for the app: no binding adapters need a component here.
public interface DataBindingComponent {
}
