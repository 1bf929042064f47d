// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: the members the app calls.
package androidx.databinding;

/** Holds the binding adapters of a binding; this app declares none. */
public interface DataBindingComponent {
}
