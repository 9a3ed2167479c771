// Stand-in for androidx.databinding's runtime (databinding-runtime is not served): the binding
// adapters' holder that bindings are made with; the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
