/*
 * Stand-in for the data binding runtime (androidx.databinding, not served by the registry): the component
 * interface, which in a real build the data binding compiler generates. This app binds no adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
