package unnamed

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

object ViewBindingInflater {
    fun <Binding> inflate(activity: FragmentActivity): Binding? {
        val layoutInflater = activity.layoutInflater
        return inflateBinding<Binding>(getViewBindingClass(activity)!!, layoutInflater)
    }


    /** The same look-up as [ViewBindingInflater2.inflateBinding], which also finds the method whose name is hidden. */
    fun <Binding> inflateBinding(viewBindingClass: Class<out ViewBinding>, layoutInflater: LayoutInflater): Binding? =
        ViewBindingInflater2.inflateBinding(viewBindingClass, layoutInflater)

    // Walks up to the first parameterized superclass and returns its first type argument
    @Suppress("UNCHECKED_CAST")
    fun getViewBindingClass(o: Any): Class<out ViewBinding>? {
        var type: Class<*> = o.javaClass
        while (type.genericSuperclass !is ParameterizedType) {
            type = type.superclass ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val genericSuperclass = type.genericSuperclass ?: return null
        val actualTypeArguments = (genericSuperclass as ParameterizedType).actualTypeArguments
        return if (actualTypeArguments.isEmpty()) null else actualTypeArguments[0] as Class<out ViewBinding>
    }
}
