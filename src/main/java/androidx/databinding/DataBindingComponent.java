package androidx.databinding;

/** The app's binding adapter component; the app has no adapters needing one, so it is empty. */
public interface DataBindingComponent {
}
