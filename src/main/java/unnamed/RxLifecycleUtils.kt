/*
 * Turns a view or lifecycle holder into a LifecycleTransformer. bindView checks that the view is
 * non-null and Lifecycleable, then hands it to bindLifecycle. bindLifecycle picks an
 * activity-style or fragment-style binding from the holder's concrete type and passes along its
 * lifecycle subject. Anything else is rejected with IllegalArgumentException.
 */
package unnamed

class RxLifecycleUtils {
    companion object {
        @JvmStatic
        fun <T> bindView(view: BaseView): LifecycleTransformer<T> {
            Preconditions2.requireNonNullWithTemplate(view, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            if (view !is Lifecycleable<*>) {
                throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            }
            return bindLifecycle(view as Lifecycleable<*>)
        }

        @JvmStatic
        fun <T> bindLifecycle(lifecycleable: Lifecycleable<*>): LifecycleTransformer<T> {
            Preconditions2.requireNonNullWithTemplate(lifecycleable, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            // LifecycleOwner2 is tested first, so a holder that implements both interfaces gets
            // the activity binding.
            return if (lifecycleable is LifecycleOwner2) {
                LifecycleBinder.bindActivity(lifecycleable.provideLifecycleSubject())
            } else if (lifecycleable is FragmentLifecycleable) {
                LifecycleBinder.bindFragment(lifecycleable.provideLifecycleSubject())
            } else {
                throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

}
