package android.databinding;

/**
 * The component every binding class takes. Data binding's compiler generates it with a getter for
 * each instance binding adapter; this app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
