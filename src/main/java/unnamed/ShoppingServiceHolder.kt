/*
 * Holds a process-wide QjShoppingService that is looked up from ServiceLocator on first use, and
 * opens its shopping fragment.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.service.shopping.QjShoppingService
import kotlinx.coroutines.Job

/**
 * QjShoppingService统一管理类
 */
class ShoppingServiceHolder {
    companion object {
        private  var shoppingService: QjShoppingService? = null

        private fun getShoppingService() : QjShoppingService?{
            return shoppingService
        }

        private fun setShoppingService(service : QjShoppingService?){
            shoppingService = service
        }

        fun getService() : QjShoppingService?{
            // The lookup repeats on each call while the cached value is still null.
            if (getShoppingService() == null) {
                setShoppingService(ServiceLocator.getInstance().getService(QjShoppingService::class.java))
            }
            return getShoppingService()
        }

        fun openShopping(activity: FragmentActivity, callBack: DialogResultCallback): Job? {
            // A null service makes !! throw, and the catch turns that into a printed trace and a
            // null Job, as it does any exception from createShoppingFragment.
            try {
                return getService()!!.createShoppingFragment(activity,callBack)
            }catch (exp : Exception){
                exp.printStackTrace()
            }
            return null
        }
    }
}
