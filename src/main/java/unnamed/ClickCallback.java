package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the generated view binders: ButterKnife's debounced listener, so a second tap within the same
 * frame is dropped; the binder overrides {@link #doClick(android.view.View)}.
 */
public abstract class ClickCallback extends DebouncingOnClickListener {
}
