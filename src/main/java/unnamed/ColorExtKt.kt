package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

fun Context.getColorCompat(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun View.getViewColor(id: Int): Int {
    return this.context.getColorCompat(id)
}
