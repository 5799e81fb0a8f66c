package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates for each app: it lists the
 * instance binding adapters. The app's binding adapters (unnamed.ImageBindingAdapters, SwitchBindingAdapters)
 * are all static, so it has no members.
 */
public interface DataBindingComponent {
}
