/*
 * Creates ViewBinding instances by reflection, taking the binding class from the first type
 * argument of the caller's generic superclass. The fragment and activity entry points find that
 * class with getBindingClass, then hand it to an inflate method. Each inflate method finds a
 * static factory through staticMethod and invokes it. Errors inside the inflate methods are
 * printed and returned as null, but a missing binding class throws at the entry point.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

object ViewBindingInflater2 {

    @Suppress("UNCHECKED_CAST")
    fun <Binding> inflateForFragment(fragment: Fragment, container: ViewGroup?): Binding? {
        val layoutInflater = fragment.layoutInflater
        val viewBindingClass = fragment.getBindingClass()
        // The non-null assertion throws here, before any reflection, when no type argument was
        // found.
        return inflateBindingWithParent(viewBindingClass!!, layoutInflater, container)
    }

    @Suppress("UNCHECKED_CAST")
    fun <Binding> inflateForActivity(fragmentActivity: FragmentActivity): Binding? {
        val layoutInflater = fragmentActivity.layoutInflater
        val viewBindingClass = fragmentActivity.getBindingClass()
        // The one-argument factory is used, so the activity's root view is inflated without a
        // parent.
        return inflateBinding(viewBindingClass!!, layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    fun <Binding> inflateBinding(
        viewBindingClass: Class<out ViewBinding>,
        layoutInflater: LayoutInflater
    ): Binding? {
        return try {
            // cls.methods lists only public members, so a factory that is not public is not found;
            // first() then throws, and the catch turns that into null.
            val method = staticMethod(viewBindingClass, tx1.a(byteArrayOf(), byteArrayOf()), LayoutInflater::class.java)
            // The method is static, so invoke ignores the receiver; the cast is unchecked.
            method.invoke(viewBindingClass, layoutInflater) as Binding?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <Binding> inflateBindingWithParent(
        viewBindingClass: Class<out ViewBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): Binding? {
        return try {
            val method = staticMethod(
                viewBindingClass, tx1.a(byteArrayOf(), byteArrayOf()), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            // Passing false makes the inflater use container for layout params without adding the
            // root view to it.
            method.invoke(null, layoutInflater, container, false) as Binding?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The binding's static method of that name; the name is hidden (decodes to nothing), so else the one with these parameters. */
    private fun staticMethod(cls: Class<*>, name: String, vararg params: Class<*>): Method =
        cls.methods.firstOrNull { it.name == name && it.parameterTypes.contentEquals(params) }
            ?: cls.methods.first { Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(params) }

    /** Walks up the class hierarchy to the first generic superclass and returns its first type argument. */
    @Suppress("UNCHECKED_CAST")
    fun Any.getBindingClass(): Class<out ViewBinding>? {
        var clz: Class<*> = javaClass
        // For class A : Base<FooBinding>, the loop stops at A. If no ancestor up to Object is
        // parameterized, the loop throws.
        while (clz.genericSuperclass !is ParameterizedType) {
            clz = clz.superclass ?: throw NullPointerException(tx1.a(byteArrayOf(), byteArrayOf()))
        }
        val genericSuperclass = clz.genericSuperclass ?: return null
        var viewBindingClass: Class<out ViewBinding>? = null
        val types = (genericSuperclass as ParameterizedType).actualTypeArguments
        if (types.isNotEmpty()) {
            // Only the first type argument is read, and nothing checks that it implements
            // ViewBinding. A type argument that is itself parameterized is not a Class, so this
            // cast throws.
            viewBindingClass = types[0] as Class<out ViewBinding>
        }
        return viewBindingClass
    }
}
