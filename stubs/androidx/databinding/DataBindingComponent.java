// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here):
// only the members this app calls.
package androidx.databinding;

/**
 * Normally generated to hand out binding-adapter instances; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
