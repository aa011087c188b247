package android.databinding;

/**
 * Written by hand in place of the one the data-binding plugin generates: the app's layouts use no
 * binding adapters, so the component has nothing to supply.
 */
public interface DataBindingComponent {
}
